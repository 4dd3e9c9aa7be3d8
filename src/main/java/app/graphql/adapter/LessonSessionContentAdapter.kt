/*
 * Converts LastStudiedLessonSessionOnLesson to and from JSON. It has two required strings,
 * lessonCode and topicCode, the required boolean shouldRestudy, and the required list
 * lessonSessionContentUsages, whose elements QuestionUsageAdapter handles. fromJson accepts the
 * fields in any order by matching each name against RESPONSE_NAMES, then checks them in that
 * list's order. writeValue writes the four fields in the same fixed order.
 * LastStudiedLessonSessionAdapter reaches this adapter through obj().nullable().
 */
package app.graphql.adapter

import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LastStudiedLessonSessionOnLesson
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LessonSessionContentUsage
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LessonSessionContentAdapter : Adapter<LastStudiedLessonSessionOnLesson> {
  /**
   * Each name's position is the index that selectName returns and that the when branches below
   * match on. Adding a field means appending it here and adding a branch with the next index.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "lessonCode",
      "topicCode",
      "shouldRestudy",
      "lessonSessionContentUsages",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastStudiedLessonSessionOnLesson) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastStudiedLessonSessionOnLesson {
    var lessonCode: String? = null
    var topicCode: String? = null
    var shouldRestudy: Boolean? = null
    var lessonSessionContentUsages: List<LessonSessionContentUsage>? = null
    while(true) {
      // Example: for {"topicCode":"t","lessonCode":"l",...} selectName yields 1 and then 0,
      // filling topicCode before lessonCode; keys not in the list are passed over.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lessonCode = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> topicCode = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> shouldRestudy = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each list element so QuestionUsageAdapter may rewind within it. An
        // empty JSON array gives an empty list, which passes the null check below.
        3 -> lessonSessionContentUsages = QuestionUsageAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each check throws, so when several fields are absent only the earliest in RESPONSE_NAMES
    // order is reported.
    if (lessonCode== null) {
      missingField(reader, "lessonCode")
    }
    if (topicCode== null) {
      missingField(reader, "topicCode")
    }
    if (shouldRestudy== null) {
      missingField(reader, "shouldRestudy")
    }
    if (lessonSessionContentUsages== null) {
      missingField(reader, "lessonSessionContentUsages")
    }
    return LastStudiedLessonSessionOnLesson(
      lessonCode= lessonCode,
      topicCode= topicCode,
      shouldRestudy= shouldRestudy,
      lessonSessionContentUsages= lessonSessionContentUsages
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LastStudiedLessonSessionOnLesson) {
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)

    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)

    writer.name("shouldRestudy")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRestudy)

    writer.name("lessonSessionContentUsages")
    QuestionUsageAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.lessonSessionContentUsages)
  }
}
