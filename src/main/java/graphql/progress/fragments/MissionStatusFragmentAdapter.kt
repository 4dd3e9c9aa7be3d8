/*
 * Converts MissionStatusFragment to and from JSON. fromJson reads __typename, imageUrl and status
 * by name in any order, leaves the loop once no listed name remains, and fails through
 * missingField when any of the three is absent. toJson writes the same three keys in list order.
 */
package graphql.progress.fragments

import apollo.adapter.MissionStatusAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

object MissionStatusFragmentAdapter : Adapter<MissionStatusFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionStatusFragment {
      // Named typename locally because the JSON key and the property are __typename.
      var typename: String? = null

      var imageUrl: String? = null

      var status: MissionStatus? = null

      while (true) {
        // Index 0, 1 or 2 follows RESPONSE_NAMES; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> status = MissionStatusAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Each check throws on a missing field, which lets the nullable locals be used as non-null
      // in the constructor below.
      if (typename == null) {
        missingField(reader, "__typename")
      }

      if (imageUrl == null) {
        missingField(reader, "imageUrl")
      }

      if (status == null) {
        missingField(reader, "status")
      }

      return MissionStatusFragment(
        __typename = typename,
        imageUrl = imageUrl,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MissionStatusFragment,
    ) {
      // The key is written with its leading underscores, so the output round-trips through
      // fromJson.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("status")
      MissionStatusAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * Reordering this list without updating the when branches would route values to the wrong
     * fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename","imageUrl","status")
  }
