/*
 * Reads and writes the finishCalvoTra object of the finish mutation, which carries only its
 * __typename string. FinishCalvoTraAdapter reaches it through Adapters.obj.
 */
package app.response.adapters

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import calvotra.graphql.FinishCalvoTraMutation

object TypenameAdapter : Adapter<FinishCalvoTraMutation.FinishCalvoTra> {
    private val TYPENAME_KEYS = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinishCalvoTraMutation.FinishCalvoTra {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                 // If the __typename key repeats, it is read again and the last value read is
                 // kept.
                 0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key leaves typename null, and missingField is called with the reader before
        // the object is built.
        if (typename == null) {
            MissingFields.missingField(reader, "__typename")
        }
        return FinishCalvoTraMutation.FinishCalvoTra(typename)
    }


    /**
     * No beginObject or endObject call is made here, so the enclosing object must already be open
     * when this runs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinishCalvoTraMutation.FinishCalvoTra) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }
}
