/*
 * Maps MissionDetailQuery.Bundle to and from JSON through MissionDetailBundleAdapter, which reads
 * and writes the whole object. The result becomes the wrapper's single field.
 */
package app.graphql.adapter2

import app.apollo.adapters.MissionDetailBundleAdapter
import app.graphql.operations.MissionDetailQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MissionStatusDataAdapter: Adapter<MissionDetailQuery.Bundle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.Bundle {
    // The reader returns to the start of the object so that the bundle adapter can read every
    // field itself.
    reader.rewind()
    val bundleWrappers =
          MissionDetailBundleAdapter.fromJson(reader, customScalarAdapters)
    return MissionDetailQuery.Bundle(
        missionDetailBundle = bundleWrappers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      MissionDetailQuery.Bundle) {
    // Writes the bundle's fields directly into the object that the caller opened.
    MissionDetailBundleAdapter.toJson(writer, customScalarAdapters, value.missionDetailBundle)
  }
}
