/*
 * Describes a query that takes no variables and fetches overall study totals: elapsed seconds,
 * number of days and the current streak, with no weekly usage. The fields come in through nested
 * fragment spreads on Query, and LessonProgressDataAdapter maps them into the Category held by
 * Data.
 */
package app.graphql.elementary

import app.graphql.adapter.LessonProgressDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.elementary.report.Category

class StudyRecordWithoutWeeklyUsageQuery : Query<StudyRecordWithoutWeeklyUsageQuery.Data> {
    companion object {
        val document: String
            get() = "query StudyRecordWithoutWeeklyUsage { ...StudyRecordWithoutWeeklyUsageFragment }  fragment TotalUsagesFragment on Query { totalUsage { elapsedSec numberOfDays } studyStreak { currentDays } }  fragment StudyRecordWithoutWeeklyUsageFragment on Query { ...TotalUsagesFragment }"
    }

    data class Data(
        val studyRecordWithoutWeeklyUsageFragment: Category
    ) : Query.Data

    override fun rootField() = app.context.rootField("Query")

    /**
     * Passing true makes Apollo buffer the response object before the adapter reads it, which
     * root-level fragment spreads require.
     */
    override fun adapter(): Adapter<Data> = LessonProgressDataAdapter.obj(true)

    override fun name(): String = "StudyRecordWithoutWeeklyUsage"

    override fun id(): String = "251c09288d75e9fd6c9f237f00151a8d4ceff855ea48ba211d8655e0da9deb2b"

    override fun document(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // no variable
    }

    /**
     * All instances are equal because the query has no variables, and hashCode below uses the
     * class for the same reason.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
