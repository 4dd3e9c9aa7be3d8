/*
 * Converts the course query's data object between JSON and CourseQuery.Data. Each nested object
 * goes to its own adapter, and the remaining fields go to TextPurchaseFragmentAdapter. Reading
 * makes two passes over the same object: first the four listed fields, then a rewind so the
 * fragment adapter can read from the start. Writing follows the same order: the four fields, then
 * the fragment adapter's fields in the same object.
 */
package app.graphql.adapter2

import app.apollo.adapters.TextPurchaseFragmentAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.CourseQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object CourseMembershipAdapter : Adapter<CourseQuery.Data> {
  /**
   * Each name's position in this list is its branch number in fromJson's when. Reordering the list
   * without changing the branches would put values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "course",
    "courseProgress",
    "lastStudiedLesson",
    "membershipKind"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseQuery.Data {
    var _course: CourseQuery.Course? = null
    var _courseProgress: CourseQuery.CourseProgress? = null
    var _lastStudiedLesson: CourseQuery.LastStudiedLesson? = null
    var _membershipKind: CourseQuery.MembershipKind? = null
    // Any result other than a listed index ends the loop, and any field never seen stays null.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _course = CourseInfoAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> _courseProgress = CompletedTopicsAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _lastStudiedLesson = LessonTopicAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        3 -> _membershipKind = MembershipKindCodeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has already moved past the fields, so the reader must return to the object's start.
    // Without this, the fragment adapter would begin at the end of the object.
    reader.rewind()
    val existingData = TextPurchaseFragmentAdapter.fromJson(reader, customScalarAdapters)
    // course and lastStudiedLesson may be absent or null. A missing courseProgress or
    // membershipKind makes missingField raise an error that names that field.
    return CourseQuery.Data(
      course = _course,
      courseProgress = _courseProgress ?: missingField(reader, "courseProgress"),
      lastStudiedLesson = _lastStudiedLesson,
      membershipKind = _membershipKind ?: missingField(reader, "membershipKind"),
      textPurchaseFragment = existingData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CourseQuery.Data,
  ) {
    writer.name("course")
    CourseInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.course)
    writer.name("courseProgress")
    CompletedTopicsAdapter.obj().toJson(writer, customScalarAdapters, value.courseProgress)
    writer.name("lastStudiedLesson")
    LessonTopicAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.lastStudiedLesson)
    writer.name("membershipKind")
    MembershipKindCodeAdapter.obj().toJson(writer, customScalarAdapters, value.membershipKind)
    TextPurchaseFragmentAdapter.toJson(writer, customScalarAdapters, value.textPurchaseFragment)
  }
}
