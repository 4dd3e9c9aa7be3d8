/*
 * Converts the countdown-timer mutation's result object between JSON and
 * UpdateMyLessonCountdownTimerSetting, whose one field is the boolean shouldDisplay. Like the
 * other object adapters here, it reads and writes only the fields and leaves the surrounding
 * braces to an obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation.UpdateMyLessonCountdownTimerSetting
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ShouldDisplayAdapter2 : Adapter<UpdateMyLessonCountdownTimerSetting> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyLessonCountdownTimerSetting {
      var shouldDisplay: Boolean? = null
      // selectName returns 0 for shouldDisplay, skips other keys and returns -1 once the object
      // ends, which breaks the loop.
      while(true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> shouldDisplay = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key never appeared, so the constructor receives a non-null
      // Boolean.
      if (shouldDisplay == null) {
        missingField(reader, "shouldDisplay")
      }
      return app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation.UpdateMyLessonCountdownTimerSetting(
        shouldDisplay = shouldDisplay
      )
    }

    private val FIELD_NAMES: List<String> = listOf("shouldDisplay")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation.UpdateMyLessonCountdownTimerSetting
    ) {
      writer.name("shouldDisplay")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldDisplay)
    }
}
