/*
 * Fetches the last-studied lesson session for one lesson code by passing the generated query to
 * ApolloApiClient.query.
 */
package app.learning.dialogs

import app.graphql.ElementaryLastStudiedLessonSessionOnLessonQuery
import app.support.ApolloApiClient

class LessonDataSource(
    private val api: ApolloApiClient
) {
    fun fetchLesson(lessonCode: String) = api.query {
        ElementaryLastStudiedLessonSessionOnLessonQuery(lessonCode = lessonCode)
    }
}
