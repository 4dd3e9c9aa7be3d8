/*
 * Reads and writes the data of the confirm-badge mutation, whose one field is an object handled by
 * TypenameAdapter inside an obj() wrapper. fromJson keeps reading names while selectName returns
 * index 0, then fails if the badge never appeared.
 */
package app.graphql.adapter4

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql.ConfirmLatestUnconfirmedAchievedBadgeMutation.Data as ConfirmBadgeData
import app.graphql.ConfirmLatestUnconfirmedAchievedBadgeMutation.ConfirmLatestUnconfirmedAchievedBadge as ConfirmedBadge

/**
 * Writes JSON in the form:
 * {
 *   "confirmLatestUnconfirmedAchievedBadge": confirmLatestUnconfirmedAchievedBadge,
 * }
 */
internal object ConfirmAchievedBadgeAdapter : Adapter<ConfirmBadgeData> {
  /**
   * The order of this list sets the index selectName returns, and index 0 is the badge branch
   * below.
   */
  private val RESPONSE_NAMES = listOf("confirmLatestUnconfirmedAchievedBadge")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmBadgeData {
    var _badge: ConfirmedBadge? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _badge = TypenameAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val badge = _badge
    // missingField throws, so an absent badge fails the whole parse rather than yielding data with
    // a null field.
    if (badge == null) {
      missingField(reader, "confirmLatestUnconfirmedAchievedBadge")
    }
    return ConfirmBadgeData(
      confirmLatestUnconfirmedAchievedBadge = badge
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmBadgeData) {
    writer.name("confirmLatestUnconfirmedAchievedBadge")
    // The obj() wrapper opens and closes the nested object around what TypenameAdapter writes.
    TypenameAdapter.obj().toJson(writer, customScalarAdapters, value.confirmLatestUnconfirmedAchievedBadge)
  }
}
