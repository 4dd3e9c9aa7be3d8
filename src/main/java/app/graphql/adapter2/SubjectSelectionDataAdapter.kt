/*
 * Converts SchoolbookData.OnNotRegisteredSchoolbookSeries to and from JSON. The required "subject"
 * goes through ContentFragmentAdapter, and the optional "presetSchoolbookSeries" goes through
 * SchoolbookSeriesDataAdapter. Both are wrapped in obj(true), which buffers the nested object.
 * fromJson takes the names in any order; toJson writes subject first and then the preset series,
 * which may be null.
 */
package app.graphql.adapter2

import app.graphql.operations.SchoolbookData
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SubjectSelectionDataAdapter: Adapter<SchoolbookData.OnNotRegisteredSchoolbookSeries> {
  private val FIELD_NAMES = listOf(
    "subject",
    "presetSchoolbookSeries"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookData.OnNotRegisteredSchoolbookSeries {
    var subject: SchoolbookData.Subject1? = null
    var presetSchoolbookSeries: SchoolbookData.PresetSchoolbookSeries? = null

    while (true){
      when (reader.selectName(FIELD_NAMES)){
        0 -> subject = ContentFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // The buffering from obj(true) lets SchoolbookSeriesDataAdapter rewind within this nested
        // object. nullable() maps a JSON null to a Kotlin null.
        1 -> presetSchoolbookSeries =
          SchoolbookSeriesDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only subject is enforced with missingField; a missing or null preset series becomes null.
    return SchoolbookData.OnNotRegisteredSchoolbookSeries(
        subject = subject ?: missingField(reader, "subject"),
        presetSchoolbookSeries = presetSchoolbookSeries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      SchoolbookData.OnNotRegisteredSchoolbookSeries) {
    writer.name("subject")
    ContentFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.subject)
    writer.name("presetSchoolbookSeries")
    // When the value is null, the nullable wrapper writes JSON null instead of opening an object.
    SchoolbookSeriesDataAdapter.obj(true).nullable().toJson(
        writer,
        customScalarAdapters,
        value.presetSchoolbookSeries
    )
  }
}
