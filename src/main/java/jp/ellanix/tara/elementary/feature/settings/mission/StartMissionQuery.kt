/*
 * Defines a variable-free Apollo GraphQL query named MissionSettings that fetches the list of
 * series lesson pointers. Apollo uses its document text, id and name when sending the request, and
 * parses the response through the adapter into Data. In Data, each list entry may be null and
 * wraps a StudySeries built from the fragment fields.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import adapter.MyElementarySeriesLessonPointersAdapter as MissionSettingsDataAdapter
import apollo.adapter.lesson.StudySeries
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class StartMissionQuery : Query<StartMissionQuery.Data> {

    override fun rootField() = app.context.rootField("Query")

    /**
     * Parses the response JSON into Data, and obj() wraps the adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = MissionSettingsDataAdapter.obj()

    override fun id(): String = "f78dbf5e8b8da857989dce19425aa96f49c5b028c2d21f17b37f6f5bb7b657cc"

    override fun document(): String = queryText()

    // The query has no variables, so nothing is written.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    override fun name(): String = "MissionSettings"

    /**
     * Because the query has no variables, any two instances are equal, and hashCode returns a
     * class-based constant to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == StartMissionQuery::class

    override fun hashCode(): Int = StartMissionQuery::class.hashCode()

    /**
     * Entries in the list are nullable, so consumers must handle null pointers.
     */
    data class Data(
        val myElementarySeriesLessonPointers: List<MyElementarySeriesLessonPointer?>,
    ) : Query.Data

    data class MyElementarySeriesLessonPointer(
        val startMissionItemFragment: StudySeries,
    )

    companion object {
        /**
         * StartMissionItemFragment spreads StartMissionCardFragment, so both fragment definitions
         * must stay in this one document for the query to be valid.
         */
        fun queryText(): String {
            return "query MissionSettings { myElementarySeriesLessonPointers { ...StartMissionItemFragment } }  fragment StartMissionCardFragment on ElementarySeriesLessonPointerWithSubject { pointer { learnedAllLessons lesson { thumbnailUrl name } topic { name } } subject { code } }  fragment StartMissionItemFragment on ElementarySeriesLessonPointerWithSubject { subject { kanjiName code } pointer { learnedAllLessons name grade { shortLabelForParent } } seriesCode ...StartMissionCardFragment }"
        }
    }
}
