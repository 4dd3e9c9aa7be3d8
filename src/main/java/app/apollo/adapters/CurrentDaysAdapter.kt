/*
 * Maps the StudyStreak object, which holds only the currentDays count, to and from JSON; reading
 * requires that key, and writing emits it as an integer.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CurrentDaysAdapter : Adapter<HomeHeaderFragment.StudyStreak> {
    private val RESPONSE_NAMES = listOf("currentDays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeHeaderFragment.StudyStreak {
        var currentDays: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A streak of zero is a valid value; only a key that never appears reaches
                // missingField.
                0 -> currentDays = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return HomeHeaderFragment.StudyStreak(
                    currentDays = currentDays ?: missingField(reader, "currentDays")
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeHeaderFragment.StudyStreak
    ) {
        // No beginObject or endObject is written here, so the caller must already have opened the
        // enclosing object and must close it afterwards.
        writer.name("currentDays")
        IntAdapter.toJson(writer, customScalarAdapters, value.currentDays)
    }
}
