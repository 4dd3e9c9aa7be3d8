/*
 * Converts the confirmMissions result, a list of confirmed mission id strings, between JSON and
 * ConfirmMissionsMutation.ConfirmMissions. Each element is read and written by the string adapter
 * through list().
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.StringAdapter
import app.context.list
import app.context.missingField
import app.graphql.operations.ConfirmMissionsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes confirmMissions { confirmedMissionIds } of ConfirmMissionsMutation; the list is required.
 */
object ConfirmedMissionIdsResultAdapter : Adapter<ConfirmMissionsMutation.ConfirmMissions> {
  private val RESPONSE_NAMES = listOf("confirmedMissionIds")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmMissionsMutation.ConfirmMissions {
    var confirmedMissionIds: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> confirmedMissionIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty list arrives as a non-null value and is returned as it is; only a response without
    // the key reaches missingField.
    return ConfirmMissionsMutation.ConfirmMissions(confirmedMissionIds ?: missingField(reader, "confirmedMissionIds"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmMissionsMutation.ConfirmMissions) {
    writer.name("confirmedMissionIds")
    // The list wrapper is built anew on each call, in both directions, rather than held in a
    // field.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.confirmedMissionIds)
  }
}
