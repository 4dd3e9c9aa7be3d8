package dratavia

import app.graphql.elementary.DailyDrataViaQuery
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery
import app.graphql.elementary.StudyRecordWithoutWeeklyUsageQuery
import app.graphql.elementary.WeeklyDrataViaQuery
import app.support.ApolloApiClient
import javax.inject.Inject
import date.LocalDate

class LessonRepository @Inject constructor(
    private val api: ApolloApiClient
) {

    /**
     * Queries go through api.mutate, and each result is mapped to one field of the response.
     */
    fun getLessonByCode(lessonCode: String) =
        api.mutate { LastStudiedLessonSessionOnLessonQuery(lesson_code = lessonCode)}
            .map { it.lastStudiedLessonSessionOnLesson }

    /**
     * Sends the daily report query with api_beta set to true, while the weekly query sends false;
     * changing either flag changes which variant of the report the server is asked for.
     */
    fun getLessonsByDate(date: LocalDate) =
        api.mutate { DailyDrataViaQuery(date = date, api_beta = true)}
            .map { it.myDailyDrataVia }

    fun getScheduleByDate(date: LocalDate) =
        api.mutate { WeeklyDrataViaQuery(date = date, api_beta = false)}
            .map { it.myWeeklyDrataVia }

    fun getCategories() =
        api.mutate { StudyRecordWithoutWeeklyUsageQuery() }
            .map { it.studyRecordWithoutWeeklyUsageFragment }
}
