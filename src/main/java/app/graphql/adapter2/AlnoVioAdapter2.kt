/*
 * Converts the response data holding one optional myAlnoVio object between JSON and Data, handing
 * the nested object to AlnoVioAdapter3 in both directions. fromJson walks the object's names until
 * selectName stops matching a listed name, and toJson writes the myAlnoVio name unconditionally,
 * so the key is present even when the value is null.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MyAlnoVioQuery.Data
import app.graphql.operations.MyAlnoVioQuery.MyAlnoVio

/**
 * Reads the data of AlnoVioData, whose myAlnoVio may be null.
 */
object AlnoVioAdapter2 : Adapter<Data> {
    /**
     * Indexes in this list are the cases matched in fromJson: 0 is myAlnoVio.
     */
    private val RESPONSE_NAMES = listOf("myAlnoVio")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var myAlnoVio: MyAlnoVio? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Nested objects are parsed by AlnoVioAdapter3.
                0 -> myAlnoVio =
                    Adapters.nullable(Adapters.obj(AlnoVioAdapter3)).fromJson(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        // No missing-field check, so an absent myAlnoVio gives null.
        return Data(myAlnoVio)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("myAlnoVio")
        Adapters.nullable(Adapters.obj(AlnoVioAdapter3)).toJson(writer,
            customScalarAdapters,
            value.myAlnoVio)
    }
}
