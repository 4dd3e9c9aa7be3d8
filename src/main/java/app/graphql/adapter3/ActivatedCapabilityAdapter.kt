/*
 * Converts between JSON and OnActivatedCapability, whose only field is __typename.
 * CapabilityAdapter calls fromJson after rewinding, so this adapter reads the alnoVio object's
 * fields a second time. Its toJson writes into an object that the caller has already opened.
 */
package app.graphql.adapter3

import capability.FeatureCapabilityQuery.OnActivatedCapability
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ActivatedCapabilityAdapter : Adapter<OnActivatedCapability> {
    private val RESPONSE_KEYS = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnActivatedCapability {
      var _typename: String? = null

      // The loop ends when selectName returns anything other than index 0. A repeated __typename
      // overwrites the earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)!!
          else -> break
        }
      }

      return OnActivatedCapability(
        __typename = _typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnActivatedCapability) {

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
