/*
 * Maps MissionDetailQuery.Bundle1 to and from JSON by passing the whole object to
 * MissionDetailBundleAdapter and keeping its result as the only field. No field is named here.
 */
package app.graphql.adapter2

import app.apollo.adapters.MissionDetailBundleAdapter
import app.graphql.operations.MissionDetailQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MissionOrderDataAdapter : Adapter<MissionDetailQuery.Bundle1> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MissionDetailQuery.Bundle1 {
    // Rewinding to the start of the object gives the bundle adapter every field from the
    // beginning.
    reader.rewind()
    val bundleWrappers =
          MissionDetailBundleAdapter.fromJson(reader, customScalarAdapters)
    return MissionDetailQuery.Bundle1(
      missionDetailBundle = bundleWrappers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MissionDetailQuery.Bundle1
  ) {
    // The bundle's fields are written into the object that the caller has already opened.
    MissionDetailBundleAdapter.toJson(writer, customScalarAdapters,
        value.missionDetailBundle)
  }
}
