package dratavia

import app.graphql.elementary.DailyDrataViaQuery
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery
import app.graphql.elementary.StudyRecordWithoutWeeklyUsageQuery
import app.graphql.elementary.WeeklyDrataViaQuery
import app.support.ApolloApiClient
import javax.inject.Inject
import kotlinx.datetime.LocalDate

class LessonRepository @Inject constructor(
    private val api: ApolloApiClient
) {

    /**
     * Each query's result is mapped to one field of the response.
     */
    fun getLessonByCode(lessonCode: String) =
        api.query { LastStudiedLessonSessionOnLessonQuery(lessonCode = lessonCode)}
            .map { it.lastStudiedLessonSessionOnLesson }

    /**
     * Sends the daily report query with skipFinishedAt set to true, while the weekly query sends false;
     * changing either flag changes which variant of the report the server is asked for.
     */
    fun getLessonsByDate(date: LocalDate) =
        api.query { DailyDrataViaQuery(date = date, skipFinishedAt = true)}
            .map { it.myDailyDrataVia }

    fun getScheduleByDate(date: LocalDate) =
        api.query { WeeklyDrataViaQuery(date = date, skipFinishedAt = false)}
            .map { it.myWeeklyDrataVia }

    fun getCategories() =
        api.query { StudyRecordWithoutWeeklyUsageQuery() }
            .map { it.studyRecordWithoutWeeklyUsageFragment }
}
