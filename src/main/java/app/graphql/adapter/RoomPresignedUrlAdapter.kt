/*
 * Converts the "enterLandenixRoom" object to EnterLandenixRoomMutation.EnterLandenixRoom and back,
 * reading and writing a single string, "presignedUrl". It matches the gacha adapter field for
 * field, and the two differ only in their result type.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.EnterLandenixRoomMutation

internal object RoomPresignedUrlAdapter : Adapter<EnterLandenixRoomMutation.EnterLandenixRoom> {
  val RESPONSE_NAMES = listOf("presignedUrl")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnterLandenixRoomMutation.EnterLandenixRoom {
    var presignedUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> presignedUrl = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "presignedUrl" hands control to missingField with the reader, since the
    // constructor takes a non-null string.
    return EnterLandenixRoomMutation.EnterLandenixRoom(
        presignedUrl = presignedUrl ?: missingField(reader, "presignedUrl"),
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnterLandenixRoomMutation.EnterLandenixRoom,
  ) {
    writer.name("presignedUrl")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.presignedUrl)
  }
}
