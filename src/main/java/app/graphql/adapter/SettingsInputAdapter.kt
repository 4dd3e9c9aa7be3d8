/*
 * Writes the input variable of the sound setting mutation as a nested object produced by
 * ActivatePlatformInputAdapter.
 */
package app.graphql.adapter

import apollo.adapter.ActivatePlatformInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object SettingsInputAdapter {

    fun writeInput(
        writer: JsonWriter,
        value:
            app.graphql.elementary.UpdateMySoundSettingMutation,
        customScalarAdapters: CustomScalarAdapters,
        omitDefaultValues: Boolean,
    ) {
        // This emits a key and then its value, so the writer must already be inside an open
        // object.
        writer.name("input")
        ActivatePlatformInputAdapter.obj()
            .toJson(
                writer,
                customScalarAdapters,
                value.input,
            )
    }
}
