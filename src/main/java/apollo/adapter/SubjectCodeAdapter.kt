/*
 * Maps the SubjectCode enum to and from its raw GraphQL string. SchoolbookSeriesInputAdapter and
 * SubjectPageRangesInputAdapter use it for their subject fields.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object SubjectCodeAdapter : Adapter<SubjectCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectCode
      = SubjectCode.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubjectCode,
  ) {
    writer.value(value.rawValue)
  }
}
