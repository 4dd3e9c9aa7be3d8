/*
 * Reads and writes the Identifier object of the schedule dialog, which carries a single required
 * id string.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdentifierAdapter : Adapter<HomeAlnoVioScheduleDialogFragment.Identifier> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HomeAlnoVioScheduleDialogFragment.Identifier {
        var id: String? = null

        // Loops until selectName reports something other than index 0, then builds the Identifier;
        // an empty object reaches missingField for id, which throws.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return HomeAlnoVioScheduleDialogFragment.Identifier(
                    id = id ?: missingField(reader, "id")
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeAlnoVioScheduleDialogFragment.Identifier
    ) {
        // This key must stay equal to the entry in RESPONSE_NAMES, or fromJson could not read the
        // output back.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
