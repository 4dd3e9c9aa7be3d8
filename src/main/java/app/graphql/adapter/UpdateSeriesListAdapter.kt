/*
 * Top-level Data adapter for the UpdateMySchoolbookSeriesList mutation. It extracts the single
 * updateMySchoolbookSeriesList field, decodes its nested object with
 * RegisteredSchoolbookSeriesFieldAdapter wrapped by obj, and rejects a response that lacks the
 * field. Writing emits that one field through the same adapter chain, so a value read here is
 * written back in the same shape.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation.Data
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object UpdateSeriesListAdapter : Adapter<Data> {
  /**
   * The read loop skips any other key in the data object.
   */
  private val RESPONSE_NAMES = listOf("updateMySchoolbookSeriesList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesList? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> updateMySchoolbookSeriesList = RegisteredSchoolbookSeriesFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null result after the loop means the key never appeared, and missingField then throws.
    return Data(
        updateMySchoolbookSeriesList = updateMySchoolbookSeriesList ?: missingField(reader, "updateMySchoolbookSeriesList")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("updateMySchoolbookSeriesList")
    RegisteredSchoolbookSeriesFieldAdapter.obj().toJson(writer, customScalarAdapters, value.updateMySchoolbookSeriesList)
  }
}
