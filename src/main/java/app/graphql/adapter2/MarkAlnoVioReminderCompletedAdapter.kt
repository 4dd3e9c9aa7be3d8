/*
 * Reads and writes the response data of HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation,
 * whose only field holds an object that carries just its __typename. fromJson takes that field
 * through TypenameAdapter2 wrapped by obj(), and write sends it back through the same wrapper
 * under the same name.
 */
package app.graphql.adapter2

import app.graphql.operations.HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MarkAlnoVioReminderCompletedAdapter : Adapter<HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.Data> {
  private val RESPONSE_NAMES = listOf<String>("markAsAlnoVioAutoScheduleReminderCompleted")

  /**
   * The loop keeps taking matches from selectName and stops at the first result that is not index
   * 0. A repeated key replaces the earlier object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.Data {
    var markAsAlnoVioAutoScheduleReminderCompleted: HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.MarkAsAlnoVioAutoScheduleReminderCompleted? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> markAsAlnoVioAutoScheduleReminderCompleted = TypenameAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so data that lacks the field never yields a Data instance.
    if (markAsAlnoVioAutoScheduleReminderCompleted == null) {
      missingField(reader, "markAsAlnoVioAutoScheduleReminderCompleted")
    } else {
      return HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.Data(
          markAsAlnoVioAutoScheduleReminderCompleted = markAsAlnoVioAutoScheduleReminderCompleted
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.Data) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.Data) {
    // The key is written under the same name that fromJson looks for, so output from write can be
    // read back by fromJson.
    writer.name("markAsAlnoVioAutoScheduleReminderCompleted")
    TypenameAdapter2.obj().toJson(writer, customScalarAdapters, value.markAsAlnoVioAutoScheduleReminderCompleted)
  }
}
