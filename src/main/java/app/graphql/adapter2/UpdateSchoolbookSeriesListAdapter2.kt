/*
 * Converts AlnoVioUpdateMySchoolbookSeriesListMutation data between JSON and Data. The payload
 * object is read and written by RegisteredSchoolbookSeriesWrapperAdapter; fromJson walks the
 * object's names, keeps the last payload seen, and refuses to build Data when the payload never
 * appeared.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation.Data
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList

/**
 * Reads the data of AlnoVioUpdateMySchoolbookSeriesListMutation with a required payload.
 */
object UpdateSchoolbookSeriesListAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("updateMySchoolbookSeriesList")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesList? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updateMySchoolbookSeriesList =
                    Adapters.obj(RegisteredSchoolbookSeriesWrapperAdapter)
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing payload stops here or at the !! below, so Data always holds a payload.
        if (updateMySchoolbookSeriesList == null) {
            missingField(reader, "updateMySchoolbookSeriesList")
        }
        return Data(updateMySchoolbookSeriesList!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        // toJson has no null case: the payload is written unconditionally under its name, through
        // the adapter used for reading.
        writer.name("updateMySchoolbookSeriesList")
        Adapters.obj(RegisteredSchoolbookSeriesWrapperAdapter).toJson(writer,
            customScalarAdapters,
            value.updateMySchoolbookSeriesList)
    }
}
