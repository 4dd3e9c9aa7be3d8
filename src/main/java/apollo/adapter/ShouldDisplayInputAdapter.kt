/*
 * Serialises an UpdateMyLessonCountdownTimerSettingInput into GraphQL variables JSON. fromJson
 * throws because input objects are only sent, never received. The shouldDisplay flag is always
 * written, while clientMutationId is included only when it is Optional.Present.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.UpdateMyLessonCountdownTimerSettingInput

object ShouldDisplayInputAdapter : Adapter<UpdateMyLessonCountdownTimerSettingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMyLessonCountdownTimerSettingInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMyLessonCountdownTimerSettingInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // Non-null boolean, so both true and false are sent explicitly.
    writer.name("shouldDisplay")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldDisplay)
  }
}
