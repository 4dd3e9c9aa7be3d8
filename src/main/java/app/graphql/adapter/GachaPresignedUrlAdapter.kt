/*
 * Converts the "enterLandenixGacha" object to LandenixGachaMutation.EnterLandenixGacha and back.
 * It reads only "presignedUrl" as a string and builds the result from it, with no fragment and no
 * rewind.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.LandenixGachaMutation

internal object GachaPresignedUrlAdapter : Adapter<LandenixGachaMutation.EnterLandenixGacha> {
  val RESPONSE_NAMES = listOf("presignedUrl")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LandenixGachaMutation.EnterLandenixGacha {
    var presignedUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> presignedUrl = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key appears more than once, the last value read wins because each match overwrites
    // presignedUrl; if it never appears, missingField is used.
    return LandenixGachaMutation.EnterLandenixGacha(
        presignedUrl = presignedUrl ?: missingField(reader, "presignedUrl"),
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LandenixGachaMutation.EnterLandenixGacha,
  ) {
    writer.name("presignedUrl")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.presignedUrl)
  }
}
