/*
 * Reads and writes the object returned by HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation,
 * which holds only a __typename string. MarkAlnoVioReminderCompletedAdapter reaches it through
 * obj(), which supplies the surrounding object. Here, fromJson picks out __typename and write
 * emits it back.
 */
package app.graphql.adapter2

import app.graphql.operations.HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter2 : Adapter<HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.MarkAsAlnoVioAutoScheduleReminderCompleted> {
  private val RESPONSE_NAMES = listOf<String>("__typename")

  /**
   * Any key other than __typename ends the loop, and a repeated __typename keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.MarkAsAlnoVioAutoScheduleReminderCompleted {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so an object without __typename is rejected rather than built with a
    // null.
    if (typename == null) {
      missingField(reader, "__typename")
    } else {
      return HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.MarkAsAlnoVioAutoScheduleReminderCompleted(
          __typename = typename
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.MarkAsAlnoVioAutoScheduleReminderCompleted) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.MarkAsAlnoVioAutoScheduleReminderCompleted) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
