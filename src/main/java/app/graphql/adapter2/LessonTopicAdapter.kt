/*
 * Converts the course query's last-studied-lesson object, which holds two required strings,
 * between JSON and CourseQuery.LastStudiedLesson. CourseMembershipAdapter reaches it through
 * obj().nullable(), so a JSON null object never gets here.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql.operations.CourseQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object LessonTopicAdapter : Adapter<CourseQuery.LastStudiedLesson> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "lessonCode",
    "topicCode"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseQuery.LastStudiedLesson {
    var _lessonCode: String? = null
    var _topicCode: String? = null
    // Fields may come in any order, and each listed name sets its variable. If a name repeats, the
    // later value overwrites the earlier one.
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _lessonCode = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _topicCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both codes are required. A missing one raises missingField's error, so a partial object is
    // never built.
    return CourseQuery.LastStudiedLesson(
      lessonCode = _lessonCode ?: missingField(reader, "lessonCode"),
      topicCode = _topicCode ?: missingField(reader, "topicCode")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CourseQuery.LastStudiedLesson,
  ) {
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
