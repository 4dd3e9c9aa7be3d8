/*
 * Runs two GraphQL queries through the Apollo client and maps each ApiResult down to a single
 * field of the response.
 */
package obrivo

import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery
import app.graphql.operations.ContentSearchResultQuery
import app.support.ApiResult
import app.support.ApolloApiClient

class LessonRepository(private val api: ApolloApiClient) {

    /**
     * The mapped field is nullable, so a successful result can still hold null.
     */
    fun fetchLesson(lessonCode: String): ApiResult<LastStudiedLessonSessionOnLessonQuery.LastStudiedLessonSessionOnLesson?> =
        api
            .query { LastStudiedLessonSessionOnLessonQuery(lessonCode) }
            .map { it.lastStudiedLessonSessionOnLesson }

    fun searchLessons(keyword: String): ApiResult<ContentSearchResultQuery.ContentSearchResult> =
        api
            .query { ContentSearchResultQuery(keyword) }
            .map { it.contentSearchResult }
}
