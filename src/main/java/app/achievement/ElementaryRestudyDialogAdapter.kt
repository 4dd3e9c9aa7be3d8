/*
 * Maps the JSON object for ElementaryRestudyDialogFragment, which holds two code strings and a
 * list of content usages, to the model and back. All three fields are required when reading. Each
 * list element goes through LessonSessionContentUsageAdapter, which inspects that element's
 * __typename.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ElementaryRestudyDialogAdapter : Adapter<ElementaryRestudyDialogFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryRestudyDialogFragment {
    var lessonCode: String? = null
    var topicCode: String? = null
    var lessonSessionContentUsages: List<ElementaryRestudyDialogFragment.LessonSessionContentUsage>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lessonCode = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> topicCode = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each element is buffered by obj(true) because LessonSessionContentUsageAdapter rewinds
        // the element after reading __typename. list() reads the JSON array, so an empty array
        // gives an empty list rather than a missing field.
        2 -> lessonSessionContentUsages = LessonSessionContentUsageAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The checks run in declaration order, so when several fields are absent the error names
    // lessonCode first.
    if (lessonCode == null) {
      missingField(reader, "lessonCode")
    }
    if (topicCode == null) {
      missingField(reader, "topicCode")
    }
    if (lessonSessionContentUsages == null) {
      missingField(reader, "lessonSessionContentUsages")
    }

    return ElementaryRestudyDialogFragment(
      lessonCode = lessonCode!!,
      topicCode = topicCode!!,
      lessonSessionContentUsages = lessonSessionContentUsages!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryRestudyDialogFragment) {
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)

    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)

    writer.name("lessonSessionContentUsages")
    LessonSessionContentUsageAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.lessonSessionContentUsages)
  }

  /**
   * selectName returns positions in this list, which match branches 0 to 2 in fromJson.
   */
  private val RESPONSE_NAMES = listOf(
    "lessonCode",
    "topicCode",
    "lessonSessionContentUsages"
  )
}
