/*
 * Converts the sound setting mutation's payload between JSON and SoundSettingPayload, whose only
 * field is the boolean activated. fromJson reads the fields of an object that is already open, and
 * toJson writes them into one. SoundSettingUpdateAdapter wraps this adapter with obj(), which
 * supplies the object braces in both directions.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySoundSettingMutation.UpdateMySoundSetting as SoundSettingPayload
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ActivatedAdapter2 : Adapter<SoundSettingPayload> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SoundSettingPayload {
          var activated: Boolean? = null
          while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> activated = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // missingField throws, so a payload without activated never reaches the constructor. A
          // JSON false still counts as present.
          if (activated == null) {
            missingField(reader, "activated")
          }
          return SoundSettingPayload(
            activated = activated
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SoundSettingPayload
        ) {
          writer.name("activated")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.activated)
        }

        private val FIELD_NAMES = listOf("activated")
      }
