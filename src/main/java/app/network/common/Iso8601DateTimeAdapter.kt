/*
 * Maps the ISO8601DateTime scalar to LocalDateTime, which carries no time zone. Reading parses the
 * next string and fails on null through !! or on malformed text; writing emits toString() in the
 * same ISO form.
 */
package app.network.common

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.LocalDateTime

/**
 * The custom scalar ISO8601DateTime ("2025-01-31T09:00:00") as a [LocalDateTime].
 */
object Iso8601DateTimeAdapter : Adapter<LocalDateTime> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDateTime =
      LocalDateTime.parse(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDateTime) {
    writer.value(value.toString())
  }
}
