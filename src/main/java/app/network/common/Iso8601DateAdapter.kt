/*
 * Maps the ISO8601Date scalar to LocalDate. Reading parses the next string and fails on null
 * through !! or on a malformed date; writing emits toString(), the same ISO form, so values
 * round-trip.
 */
package app.network.common

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.LocalDate

/**
 * The custom scalar ISO8601Date ("2025-01-31") as a [LocalDate].
 */
object Iso8601DateAdapter : Adapter<LocalDate> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate =
      LocalDate.parse(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDate) {
    writer.value(value.toString())
  }
}
