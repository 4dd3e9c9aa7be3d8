/*
 * Reads and writes the Textbook object whose only member is the addToCartUrl string. fromJson
 * collects the field by key and builds the object once the reader reports no further listed name;
 * toJson writes the same key back.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AddToCartUrlAdapter : Adapter<TextPurchaseFragment.Textbook> {
    private val RESPONSE_NAMES = listOf("addToCartUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextPurchaseFragment.Textbook {
        var addToCartUrl: String? = null
        while (true) {
            // Any result other than index 0 ends the object, and an addToCartUrl that never
            // appeared makes missingField throw instead of returning.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addToCartUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return TextPurchaseFragment.Textbook(
                    addToCartUrl = addToCartUrl ?: missingField(reader, "addToCartUrl")
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TextPurchaseFragment.Textbook
    ) {
        writer.name("addToCartUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.addToCartUrl)
    }
}
