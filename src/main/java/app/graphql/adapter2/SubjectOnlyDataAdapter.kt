/*
 * Converts SchoolbookData.OnSchoolbookSeries to and from JSON with one required "subject" object.
 * The subject is read and written through ContentRefAdapter, wrapped by obj(true) so that the
 * nested object is buffered. Unknown names are skipped until the object ends.
 */
package app.graphql.adapter2

import app.graphql.operations.SchoolbookData
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SubjectOnlyDataAdapter : Adapter<SchoolbookData.OnSchoolbookSeries> {
  private val FIELD_NAMES = listOf(
    "subject"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookData.OnSchoolbookSeries {
    var subject: SchoolbookData.Subject2? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> subject = ContentRefAdapter.obj(true)
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A payload without "subject" throws from missingField, so the built value always carries a
    // subject.
    return SchoolbookData.OnSchoolbookSeries(
        subject = subject ?: missingField(reader, "subject")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SchoolbookData.OnSchoolbookSeries,
  ) {
    writer.name("subject")
    // The same obj(true) wrapper is used as on reading, and it writes the nested object's braces
    // around the subject.
    ContentRefAdapter.obj(true)
      .toJson(writer, customScalarAdapters, value.subject)
  }
}
