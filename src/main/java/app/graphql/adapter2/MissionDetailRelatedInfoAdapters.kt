/*
 * Holds three adapters for parts of MissionDetailQuery. The two related-info adapters differ only
 * in the wrapper type they build. Each one steps the reader back to the start of the current
 * object and lets CourseRelatedInfoFragmentAdapter read all of it; on write, each hands it the
 * held fragment. The third adapter reads one recommended lesson entry field by field.
 */
package app.graphql.adapter2

import app.fragment.CourseRelatedInfoFragmentAdapter
import app.graphql.operations.MissionDetailQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The related info of MissionDetailQuery's standard-pace course (RelatedInfo1), read as a whole by
 * the course related info fragment adapter, as ExamDataAdapter does for the tuning course.
 */
object TopicWrapperAdapter : Adapter<MissionDetailQuery.RelatedInfo1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.RelatedInfo1 {
    // rewind() returns to the start of the current object. Without it, the fragment adapter would
    // begin wherever an enclosing reader had stopped and could miss fields already consumed there.
    reader.rewind()
    return MissionDetailQuery.RelatedInfo1(CourseRelatedInfoFragmentAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.RelatedInfo1) {
    CourseRelatedInfoFragmentAdapter.write(writer, customScalarAdapters, value.courseRelatedInfoFragment)
  }
}

/**
 * The related info of MissionDetailQuery's review course (RelatedInfo2), the same way.
 */
object TopicWrapperV3Adapter : Adapter<MissionDetailQuery.RelatedInfo2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.RelatedInfo2 {
    // Uses the same rewind as TopicWrapperAdapter, for the same reason.
    reader.rewind()
    return MissionDetailQuery.RelatedInfo2(CourseRelatedInfoFragmentAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.RelatedInfo2) {
    CourseRelatedInfoFragmentAdapter.write(writer, customScalarAdapters, value.courseRelatedInfoFragment)
  }
}

/**
 * One entry of recommendedTopicLessons (StandardPaceSolmeRa): `recommendCode topicCode topicLesson { ... }`.
 */
object TopicRecommendationAdapter : A4.a_2<MissionDetailQuery.RecommendedTopicLesson> {
  /**
   * Indices 0 to 2 of this list pick the branches in the reader, so keep the two aligned.
   */
  private val RESPONSE_NAMES = listOf("recommendCode", "topicCode", "topicLesson")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.RecommendedTopicLesson {
    var recommendCode: String? = null
    var topicCode: String? = null
    var topicLesson: MissionDetailQuery.TopicLesson? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // recommendCode and topicCode are read through different A4.b_2 members, and only
        // recommendCode is allowed to stay null.
        0 -> recommendCode = A4.b_2.i.a(reader, customScalarAdapters)
        1 -> topicCode = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> topicLesson = A4.b_2.c(LessonTopicAdapter2).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // recommendCode passes through as null when absent; topicCode and topicLesson go to A4.f_2.a
    // with their names when still null. Example: an entry with only topicCode and topicLesson
    // builds with recommendCode null.
    return MissionDetailQuery.RecommendedTopicLesson(
      recommendCode = recommendCode,
      topicCode = topicCode ?: A4.f_2.a(reader, "topicCode"),
      topicLesson = topicLesson ?: A4.f_2.a(reader, "topicLesson"),
    )
  }

  /**
   * Writes all three names in reading order, including recommendCode when its value is null.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.RecommendedTopicLesson) {
    writer.n1("recommendCode")
    A4.b_2.i.b(writer, customScalarAdapters, value.recommendCode)
    writer.n1("topicCode")
    A4.b_2.a.b(writer, customScalarAdapters, value.topicCode)
    writer.n1("topicLesson")
    A4.b_2.c(LessonTopicAdapter2).b(writer, customScalarAdapters, value.topicLesson)
  }
}
