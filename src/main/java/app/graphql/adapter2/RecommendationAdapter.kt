/*
 * Converts MissionDetailQuery's ReviewSolmeRaTopicLesson between JSON and objects: a label object,
 * a recommendCode string and a topicLesson object. The nested objects go through
 * ReviewSolmeRaLabelAdapter and LatestLessonTopicAdapter, each wrapped by obj(), and the string
 * uses StringAdapter. fromJson accepts the fields in any order, and write emits them as label,
 * recommendCode, topicLesson.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecommendationAdapter : Adapter<MissionDetailQuery.ReviewSolmeRaTopicLesson> {
  private val RESPONSE_NAMES = listOf<String>("label", "recommendCode", "topicLesson")

  /**
   * The indexes 0 to 2 follow RESPONSE_NAMES, so reordering that list without changing the when
   * branches would store values in the wrong fields.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.ReviewSolmeRaTopicLesson {
    var label: MissionDetailQuery.Label? = null
    var recommendCode: kotlin.String? = null
    var topicLesson: MissionDetailQuery.TopicLesson1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = ReviewSolmeRaLabelAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> recommendCode = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> topicLesson = LatestLessonTopicAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields must be present. missingField throws at the first gap in the order label,
    // recommendCode, topicLesson, so a reply missing both label and topicLesson reports label.
    if (label == null) {
      missingField(reader, "label")
    }
    if (recommendCode == null) {
      missingField(reader, "recommendCode")
    }
    if (topicLesson == null) {
      missingField(reader, "topicLesson")
    } else {
      return MissionDetailQuery.ReviewSolmeRaTopicLesson(
          label = label,
          recommendCode = recommendCode,
          topicLesson = topicLesson
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.ReviewSolmeRaTopicLesson) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * The write order is fixed, whatever order the fields arrived in when read.
   */
  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MissionDetailQuery.ReviewSolmeRaTopicLesson) {
    writer.name("label")
    ReviewSolmeRaLabelAdapter.obj().toJson(writer, customScalarAdapters, value.label)
    writer.name("recommendCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.recommendCode)
    writer.name("topicLesson")
    LatestLessonTopicAdapter.obj().toJson(writer, customScalarAdapters, value.topicLesson)
  }
}
