package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.EnterLandenixRoomMutation

/**
 * Adapter for the data of the room mutation, which holds the single field "enterLandenixRoom".
 */
internal object EnterLandenixRoomAdapter : Adapter<EnterLandenixRoomMutation.Data> {
  val RESPONSE_NAMES = listOf("enterLandenixRoom")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnterLandenixRoomMutation.Data {
    var enterLandenixRoom: EnterLandenixRoomMutation.EnterLandenixRoom? = null

    // Any name other than "enterLandenixRoom" ends the loop and no further fields are read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> enterLandenixRoom = Adapters.objectAdapter(RoomPresignedUrlAdapter)
            .read(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "enterLandenixRoom" never appeared, missingField is called with the reader and the field
    // name.
    return EnterLandenixRoomMutation.Data(
        enterLandenixRoom = enterLandenixRoom ?: missingField(reader, "enterLandenixRoom"),
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnterLandenixRoomMutation.Data,
  ) {
    writer.name("enterLandenixRoom")
    Adapters.objectAdapter(RoomPresignedUrlAdapter).write(writer, customScalarAdapters,
        value.enterLandenixRoom)
  }
}
