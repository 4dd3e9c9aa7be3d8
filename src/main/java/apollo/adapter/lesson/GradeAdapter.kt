/*
 * Maps the grade object to GradeSelectViewState with one string field. fromJson loops on
 * selectName until it stops returning 0, and toJson writes the field back under the same name.
 */
package apollo.adapter.lesson

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the lesson pointer's grade (`grade { shortLabelForParent }`); the label is required.
 */
object GradeAdapter : Adapter<StudySeries.GradeSelectViewState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudySeries.GradeSelectViewState {
    var shortLabelForParent: String? = null
    while (true) {
      // The list holds one name, so 0 is the only index acted on.
      when (reader.selectName(listOf("shortLabelForParent"))) {
        0 -> shortLabelForParent = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Apollo's missingField throws when the label never arrived, so every GradeSelectViewState
    // built here has a non-null label.
    return StudySeries.GradeSelectViewState(shortLabelForParent ?: missingField(reader, "shortLabelForParent"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StudySeries.GradeSelectViewState) {
    writer.name("shortLabelForParent")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortLabelForParent)
  }
}
