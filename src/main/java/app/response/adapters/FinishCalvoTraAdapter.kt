/*
 * Reads and writes the data of the finish mutation response. Its one field, finishCalvoTra, is an
 * object that is read and written by TypenameAdapter wrapped with Adapters.obj.
 */
package app.response.adapters

import app.context.Adapters
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import calvotra.graphql.FinishCalvoTraMutation

object FinishCalvoTraAdapter : Adapter<FinishCalvoTraMutation.Data> {
    private val FINISH_FAMILY_DRAWING_KEYS = listOf(
        "finishCalvoTra"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinishCalvoTraMutation.Data {
        var finishCalvoTra: FinishCalvoTraMutation.FinishCalvoTra? = null
        while (true) {
            // selectName returns 0 when the next name is finishCalvoTra. Any other result ends the
            // loop, so the first name that is not in the list stops the read.
            when (reader.selectName(FINISH_FAMILY_DRAWING_KEYS)) {
                0 -> finishCalvoTra = Adapters.obj(TypenameAdapter)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, the value stays null and missingField is called before Data
        // is built.
        if (finishCalvoTra == null) {
            MissingFields.missingField(reader, "finishCalvoTra")
        }
        return FinishCalvoTraMutation.Data(finishCalvoTra)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinishCalvoTraMutation.Data) {
        // Only the field name and value are written; no beginObject or endObject call is made
        // here.
        writer.name("finishCalvoTra")
        Adapters.obj(TypenameAdapter).toJson(writer, customScalarAdapters, value.finishCalvoTra)

    }
}
