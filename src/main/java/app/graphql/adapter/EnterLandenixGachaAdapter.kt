/*
 * Handles the response data of the gacha mutation. Its single field is read through
 * Adapters.objectAdapter wrapping GachaPresignedUrlAdapter, which holds the presigned URL string,
 * and is written back the same way under the same name. There is no fragment at this level, so the
 * reader is not rewound.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.LandenixGachaMutation

/**
 * Adapter for the data of the gacha mutation; its only field is "enterLandenixGacha".
 */
internal object EnterLandenixGachaAdapter : Adapter<LandenixGachaMutation.Data> {
  val RESPONSE_NAMES = listOf("enterLandenixGacha")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LandenixGachaMutation.Data {
    var enterLandenixGacha: LandenixGachaMutation.EnterLandenixGacha? = null

    // Any name other than "enterLandenixGacha" ends the loop and no further fields are read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the report adapters, objectAdapter is called here without the extra true
        // argument, on both the read and write paths.
        0 -> enterLandenixGacha = Adapters.objectAdapter(GachaPresignedUrlAdapter)
            .read(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field never appears, missingField receives the reader and "enterLandenixGacha" in
    // place of a value.
    return LandenixGachaMutation.Data(
        enterLandenixGacha = enterLandenixGacha ?: missingField(reader, "enterLandenixGacha"),
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LandenixGachaMutation.Data,
  ) {
    writer.name("enterLandenixGacha")
    Adapters.objectAdapter(GachaPresignedUrlAdapter).write(writer, customScalarAdapters,
        value.enterLandenixGacha)
  }
}
