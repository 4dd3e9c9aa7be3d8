/*
 * Reads and writes LauncherQuery.Data as JSON, with its single screenKind field handled by
 * ScreenKindEnumAdapter.
 */
package graphql.adapters

import apollo.adapter.ScreenKindEnumAdapter
import app.di.LauncherQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

internal object ScreenKindAdapter : Adapter<LauncherQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LauncherQuery.Data {
        var screenKind: ScreenKindEnum? = null

        while (true) {
            // selectName returns a name's index in RESPONSE_NAMES; index 0 is screenKind, and any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> screenKind = ScreenKindEnumAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If screenKind was never read, missingField throws instead of building Data.
        return LauncherQuery.Data(
            screenKind = screenKind ?: missingField(reader, "screenKind"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LauncherQuery.Data,
    ) {
        writer.name("screenKind")
        ScreenKindEnumAdapter.toJson(writer, customScalarAdapters, value.screenKind)
    }

    /**
     * Order matters here: a field's index in this list is the case number that fromJson matches.
     */
    private val RESPONSE_NAMES = listOf("screenKind")
}
