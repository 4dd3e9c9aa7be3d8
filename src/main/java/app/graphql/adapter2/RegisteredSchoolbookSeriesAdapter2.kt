/*
 * Converts the updateMySchoolbookSeriesList payload of
 * CourseListUpdateMySchoolbookSeriesListMutation between JSON and UpdateMySchoolbookSeriesList.
 * Its one required field, registeredSchoolbookSeries, is a list whose items go through
 * SeriesAdapter2; fromJson gathers it and rejects a payload without it, and toJson writes it back
 * through the same adapter chain.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList

object RegisteredSchoolbookSeriesAdapter2 : Adapter<UpdateMySchoolbookSeriesList> {
    private val RESPONSE_NAMES = listOf("registeredSchoolbookSeries")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateMySchoolbookSeriesList {
        var registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list is not wrapped as nullable, and an empty array yields an empty list
                // that passes the check below.
                0 -> registeredSchoolbookSeries =
                    Adapters.list(Adapters.obj(SeriesAdapter2,
                        true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Either missingField or the !! below stops a payload that lacks the list.
        if (registeredSchoolbookSeries == null) {
            missingField(reader, "registeredSchoolbookSeries")
        }
        return UpdateMySchoolbookSeriesList(registeredSchoolbookSeries!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateMySchoolbookSeriesList
    ) {
        writer.name("registeredSchoolbookSeries")
        Adapters.list(Adapters.obj(SeriesAdapter2,
            true)).toJson(writer,
            customScalarAdapters,
            value.registeredSchoolbookSeries)
    }

}
