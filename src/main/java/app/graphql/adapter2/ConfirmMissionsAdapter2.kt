/*
 * Converts the response data of ConfirmMissionsMutation between JSON and objects. fromJson reads
 * the single confirmMissions field through ConfirmedMissionIdsResultAdapter wrapped by obj(), and
 * write emits that field through the same wrapped adapter, so both directions share one nested
 * adapter.
 */
package app.graphql.adapter2

import app.graphql.operations.ConfirmMissionsMutation
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConfirmMissionsAdapter2 : Adapter<ConfirmMissionsMutation.Data> {
  private val RESPONSE_NAMES = listOf<String>("confirmMissions")

  /**
   * Loops while selectName returns index 0, the position of confirmMissions in RESPONSE_NAMES, and
   * any other result ends the loop. A repeated confirmMissions key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmMissionsMutation.Data {
    var confirmMissions: ConfirmMissionsMutation.ConfirmMissions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> confirmMissions = ConfirmedMissionIdsResultAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so an absent confirmMissions stops parsing here rather than building
    // Data with a null.
    if (confirmMissions == null) {
      missingField(reader, "confirmMissions")
    } else {
      return ConfirmMissionsMutation.Data(
          confirmMissions = confirmMissions
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmMissionsMutation.Data) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ConfirmMissionsMutation.Data) {
    writer.name("confirmMissions")
    ConfirmedMissionIdsResultAdapter.obj().toJson(writer, customScalarAdapters, value.confirmMissions)
  }
}
