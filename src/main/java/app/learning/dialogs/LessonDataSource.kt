package app.learning.dialogs

import app.graphql.LastStudiedLessonSessionOnLessonQuery
import app.support.ApiResult
import app.support.ApolloApiClient

class LessonDataSource(
    private val api: ApolloApiClient
) {
    /**
     * Runs the LastStudiedLessonSessionOnLessonQuery for lessonCode through api.mutate and returns
     * the ApiResult.
     */
    fun fetchLesson(lessonCode: String): ApiResult = api.mutate {
        LastStudiedLessonSessionOnLessonQuery(code = lessonCode)
    }
}
