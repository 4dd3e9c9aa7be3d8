/*
 * Reads and writes the Data of UpdateMyLessonCountdownTimerSettingMutation, which holds one
 * required object, updateMyLessonCountdownTimerSetting, whose contents ShouldDisplayAdapter2
 * handles. fromJson keeps scanning names until selectName returns anything other than 0, so
 * unknown keys are passed over. A missing field raises missingField before Data is built.
 * writeValue writes the field name and delegates the object's body.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation.Data
import app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation.UpdateMyLessonCountdownTimerSetting
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UpdateCountdownTimerSettingAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "updateMyLessonCountdownTimerSetting",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var updateMyLessonCountdownTimerSetting: UpdateMyLessonCountdownTimerSetting? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is unbuffered here, unlike obj(true) elsewhere in these adapters, so the nested
        // object is read in a single forward pass.
        0 -> updateMyLessonCountdownTimerSetting = ShouldDisplayAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (updateMyLessonCountdownTimerSetting== null) {
      // Throws, so Data below always receives a non-null value.
      missingField(reader, "updateMyLessonCountdownTimerSetting")
    }
    return Data(
      updateMyLessonCountdownTimerSetting= updateMyLessonCountdownTimerSetting
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("updateMyLessonCountdownTimerSetting")
    ShouldDisplayAdapter2.obj().toJson(writer, customScalarAdapters, value.updateMyLessonCountdownTimerSetting)
  }
}
