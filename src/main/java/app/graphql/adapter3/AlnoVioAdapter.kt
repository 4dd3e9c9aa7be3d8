/*
 * Sits between ProfileDataAdapter and CapabilityAdapter. The outer adapter hands it the
 * capabilityProfile object, and it passes the nested alnoVio object on to CapabilityAdapter, which
 * uses __typename to decide whether fragment fields are read.
 */
package app.graphql.adapter3

import capability.FeatureCapabilityQuery.CapabilityProfile
import capability.FeatureCapabilityQuery.AlnoVio
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Maps a capabilityProfile object to CapabilityProfile. Its one field, alnoVio, is required
 * and non-null; a response without it fails in missingField.
 */
object AlnoVioAdapter : Adapter<CapabilityProfile> {
    private val RESPONSE_KEYS = listOf("alnoVio")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilityProfile {
      var _alnoVio: AlnoVio? = null

      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          // obj(true) buffers the whole alnoVio object before CapabilityAdapter reads it.
          // CapabilityAdapter's reader.rewind() depends on that buffer, so replacing this with
          // plain obj() would break fragment reading.
          0 -> _alnoVio = CapabilityAdapter.obj(true).fromJson(reader, customScalarAdapters)!!
          else -> break
        }
      }

      return CapabilityProfile(
        alnoVio = _alnoVio ?: missingField(reader, "alnoVio")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilityProfile) {

      writer.name("alnoVio")
      CapabilityAdapter.obj(true).toJson(writer, customScalarAdapters, value.alnoVio)
    }
}
