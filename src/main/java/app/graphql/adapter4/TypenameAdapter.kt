/*
 * Reads and writes the confirmed badge object, which carries only its __typename string.
 * ConfirmAchievedBadgeAdapter calls it through obj(), which supplies the enclosing braces, so
 * neither method here begins or ends an object.
 */
package app.graphql.adapter4

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.ConfirmLatestUnconfirmedAchievedBadgeMutation.ConfirmLatestUnconfirmedAchievedBadge as ConfirmedBadge

/**
 * Writes JSON in the form:
 * {
 *   "__typename": typename
 * }
 */
internal object TypenameAdapter : Adapter<ConfirmedBadge> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmedBadge {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If __typename appears more than once, each match overwrites the earlier value, so the
        // last one wins.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename = _typename
    // missingField throws, so a badge without __typename fails the parse instead of being built
    // with a null name.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ConfirmedBadge(
      __typename = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmedBadge) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
