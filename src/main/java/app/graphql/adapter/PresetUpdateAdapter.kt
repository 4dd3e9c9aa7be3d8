/*
 * Converts the data of the preset schoolbook-series mutation between JSON and Data, whose single
 * field is the mutation's result object. That object is read and written by TypenameAdapter
 * wrapped in obj(), which opens and closes its braces. As a result, the result object carries only
 * its __typename.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListWithPresetMutation.Data
import app.graphql.elementary.UpdateMySchoolbookSeriesListWithPresetMutation.UpdateMySchoolbookSeriesListWithPreset
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PresetUpdateAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
          var updateMySchoolbookSeriesListWithPreset: UpdateMySchoolbookSeriesListWithPreset? = null
          while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // selectName skips keys other than updateMySchoolbookSeriesListWithPreset, and the
              // loop ends when it returns -1 at the end of the object.
              0 -> updateMySchoolbookSeriesListWithPreset = TypenameAdapter.obj().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // A missing result key throws through missingField instead of producing a Data with a
          // null field.
          if (updateMySchoolbookSeriesListWithPreset == null) {
            missingField(reader, "updateMySchoolbookSeriesListWithPreset")
          }
          return Data(
            updateMySchoolbookSeriesListWithPreset = updateMySchoolbookSeriesListWithPreset
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
          writer.name("updateMySchoolbookSeriesListWithPreset")
          TypenameAdapter.obj().toJson(writer, customScalarAdapters,
              value.updateMySchoolbookSeriesListWithPreset)
        }

        private val FIELD_NAMES = listOf("updateMySchoolbookSeriesListWithPreset")
      }
