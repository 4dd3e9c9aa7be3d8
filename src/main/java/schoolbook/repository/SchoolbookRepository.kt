package schoolbook.repository

import app.graphql.elementary.ElementaryDailyDrataViaQuery
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery
import app.graphql.elementary.StudyRecordWithoutWeeklyUsageQuery
import app.support.ApolloApiClient
import javax.inject.Inject
import kotlinx.datetime.LocalDate

/**
 * Builds the report and record queries through the API client's query call.
 */
class SchoolbookRepository @Inject constructor(
        private val api: ApolloApiClient
) {

    fun fetchSeries(
            date: LocalDate
    ) = api.query {
        // Leaves out the finish times, unlike the weekly report query below.
        ElementaryDailyDrataViaQuery(
                date = date,
                skipFinishedAt = true
        )
    }.map { it.myElementaryDailyDrataVia }

    fun fetchSeriesDetail(
            date: LocalDate
    ) = api.query {
        // Asks for the finish times and returns the whole query result without mapping.
        ElementaryWeeklyDrataViaQuery(
                date = date,
                skipFinishedAt = false
        )
    }

    fun fetchSubjects() = api.query {
        StudyRecordWithoutWeeklyUsageQuery()
    }.map { it.studyRecordWithoutWeeklyUsageFragment }
}
