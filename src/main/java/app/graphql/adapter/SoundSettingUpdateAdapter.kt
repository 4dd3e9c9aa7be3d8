/*
 * Converts the sound setting mutation's top-level data between JSON and Data, whose only field is
 * the updateMySoundSetting payload. The payload goes through ActivatedAdapter2 wrapped in obj(),
 * which adds the object braces around the activated field in both directions.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySoundSettingMutation.Data
import app.graphql.elementary.UpdateMySoundSettingMutation.UpdateMySoundSetting as SoundSettingPayload
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SoundSettingUpdateAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
          var updateMySoundSetting: SoundSettingPayload? = null
          while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // If this key appears again, the later payload replaces the earlier one, because the
              // local is simply reassigned.
              0 -> updateMySoundSetting = ActivatedAdapter2.obj().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // An absent payload throws through missingField, so Data is never built with a null
          // updateMySoundSetting.
          if (updateMySoundSetting == null) {
            missingField(reader, "updateMySoundSetting")
          }
          return Data(
            updateMySoundSetting = updateMySoundSetting
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
          writer.name("updateMySoundSetting")
          ActivatedAdapter2.obj().toJson(writer, customScalarAdapters,
              value.updateMySoundSetting)
        }

        private val FIELD_NAMES = listOf("updateMySoundSetting")
      }
