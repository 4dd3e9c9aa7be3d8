/*
 * Turns alnoVio into AlnoVio, keeping __typename and filling onActivatedCapability only when the
 * type matches. It relies on AlnoVioAdapter wrapping it in a buffered obj(true) reader, because
 * fromJson reads __typename, rewinds, and then hands the same object to
 * ActivatedCapabilityAdapter.
 */
package app.graphql.adapter3

import capability.FeatureCapabilityQuery.OnActivatedCapability
import capability.FeatureCapabilityQuery.AlnoVio
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * Polymorphic alnoVio. __typename is read first, then it decides whether the fragment fields
 * are read from the same object.
 */
object CapabilityAdapter : Adapter<AlnoVio> {
    private val RESPONSE_KEYS = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVio {
      var _typename: String? = null
      var _onActivatedCapability: OnActivatedCapability? = null

      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)!!
          else -> break
        }
      }

      // Unlike the other adapters, an absent __typename fails here through check with an
      // IllegalStateException, not through missingField. The type test below cannot run without
      // the value.
      check(_typename != null) {
        "__typename was not found"
      }

      // Re-read the same object as the ActivatedCapability fragment when the typename matches
      if (possibleTypes("ActivatedCapability").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onActivatedCapability = ActivatedCapabilityAdapter.fromJson(reader, customScalarAdapters)!!
      }

      return AlnoVio(
        __typename = _typename,
        onActivatedCapability = _onActivatedCapability
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVio) {

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, only __typename is written. Otherwise the fragment adapter adds
      // its fields to the same open object.
      if (value.onActivatedCapability != null) {
        ActivatedCapabilityAdapter.toJson(writer, customScalarAdapters, value.onActivatedCapability)
      }
    }
}
