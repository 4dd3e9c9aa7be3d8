/*
 * Parses and writes one recommended lesson whose JSON object carries both its own fields and the
 * subject and grade fields that SubjectGradeAdapter reads. fromJson makes two passes over the same
 * object. The first reads the four fields listed here; the second, after a rewind, is
 * SubjectGradeAdapter's pass, whose result becomes missionLabelFragment. The required-field checks
 * for the first pass run only after both passes. toJson mirrors this by writing subject and grade
 * into the same object rather than a nested one.
 */
package app.lesson.adapter

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import apollo.adapter.RecommendedLessonAnimationStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus

public object RecommendedLessonAdapter : Adapter<RecommendedLesson> {
  /**
   * Holds only this type's own keys; subject and grade are left out because the second pass picks
   * them up.
   */
  private val FIELD_NAMES = listOf("id", "animationStatus", "lesson", "mostRecommended")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedLesson {
    var id: String? = null
    var animationStatus: RecommendedLessonAnimationStatus? = null
    var lesson: RecommendedLesson.LessonItem? = null
    var mostRecommended: Boolean? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> animationStatus = RecommendedLessonAnimationStatusAdapter.fromJson(reader, customScalarAdapters)
        // lesson uses obj() without nullable(), so its value must be a JSON object.
        2 -> lesson = LessonItemAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> mostRecommended = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The subject/grade fields live in the same object, so read it again from the start.
    reader.rewind()
    // Called without obj() because the reader is already inside the shared object, so
    // SubjectGradeAdapter reads its keys at the same level.
    val subjectGrade = SubjectGradeAdapter.fromJson(reader, customScalarAdapters)

    // These checks follow the second pass, so a missing subject or grade is reported before a
    // missing id or any other own field.
    if (id == null) missingField(reader, "id")

    if (animationStatus == null) missingField(reader, "animationStatus")

    if (lesson == null) missingField(reader, "lesson")

    if (mostRecommended == null) missingField(reader, "mostRecommended")

    return RecommendedLesson(
      id = id,
      animationStatus = animationStatus,
      lesson = lesson,
      mostRecommended = mostRecommended,
      missionLabelFragment = subjectGrade,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendedLesson,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("animationStatus")
    RecommendedLessonAnimationStatusAdapter.toJson(writer, customScalarAdapters, value.animationStatus)
    writer.name("lesson")
    LessonItemAdapter.obj().toJson(writer, customScalarAdapters, value.lesson)
    writer.name("mostRecommended")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.mostRecommended)
    // No name is written first, because SubjectGradeAdapter emits its subject and grade keys
    // straight into this object, matching how fromJson reads them back.
    SubjectGradeAdapter.toJson(writer, customScalarAdapters, value.missionLabelFragment)
  }
}
