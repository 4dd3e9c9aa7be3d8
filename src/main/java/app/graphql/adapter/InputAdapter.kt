/*
 * Writes the input variable of the countdown-timer setting mutation as a nested object built by
 * ShouldDisplayInputAdapter.
 */
package app.graphql.adapter

import apollo.adapter.ShouldDisplayInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object InputAdapter {

    fun writeInput(
        writer: JsonWriter,
        value:
            app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation,
        customScalarAdapters: CustomScalarAdapters,
        omitDefaultValues: Boolean,
    ) {
        // This writes a name followed by a value, so the writer must already be inside an open
        // object when this is called.
        writer.name("input")
        ShouldDisplayInputAdapter.obj()
            .toJson(
                writer,
                customScalarAdapters,
                value.input,
            )
    }
}
