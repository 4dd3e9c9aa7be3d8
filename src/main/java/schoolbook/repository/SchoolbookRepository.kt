package schoolbook.repository

import app.graphql.elementary.ElementaryDailyDrataViaQuery
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery
import app.graphql.elementary.StudyRecordWithoutWeeklyUsageQuery
import app.support.ApolloApiClient
import datetime.LocalDate

/**
 * Builds the report and record queries through the API client's mutate call.
 */
class SchoolbookRepository(
        private val api: ApolloApiClient
) {

    fun fetchSeries(
            date: LocalDate
    ) = api.mutate {
        // Asks for a cached result, unlike the weekly report query below.
        ElementaryDailyDrataViaQuery(
                date = date,
                cached = true
        )
    }.map { it.myElementaryDailyDrataVia }

    fun fetchSeriesDetail(
            date: LocalDate
    ) = api.mutate {
        // Bypasses the cache and returns the whole query result without mapping.
        ElementaryWeeklyDrataViaQuery(
                date = date,
                cached = false
        )
    }

    fun fetchSubjects() = api.mutate {
        StudyRecordWithoutWeeklyUsageQuery()
    }.map { it.studyRecordWithoutWeeklyUsageFragment }
}
