/*
 * Converts the preset schoolbook-series mutation's result object between JSON and
 * UpdateMySchoolbookSeriesListWithPreset, reading and writing only its __typename string.
 * PresetUpdateAdapter nests it with obj(), which supplies the braces.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListWithPresetMutation.UpdateMySchoolbookSeriesListWithPreset
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter : Adapter<UpdateMySchoolbookSeriesListWithPreset> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateMySchoolbookSeriesListWithPreset {
          // The local is named typename, while the JSON key and the constructor argument are
          // __typename.
          var typename: String? = null
          while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Unlike QuestionUsageAdapter, this adapter throws through missingField when __typename
          // is absent, naming the key as it appears in the JSON.
          if (typename == null) {
            missingField(reader, "__typename")
          }
          return UpdateMySchoolbookSeriesListWithPreset(
            __typename = typename
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateMySchoolbookSeriesListWithPreset
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        private val FIELD_NAMES = listOf("__typename")
      }
