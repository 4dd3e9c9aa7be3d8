/*
 * Fetches the subject and grade lists, and the topics for one grade and subject, from the GraphQL
 * API, returning each as an ApiResult.
 */
package subjectselect

import app.elementary.query.MyElementarySubjectsAndGradesQuery
import app.elementary.query.TopicListQuery
import app.support.ApiResult
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

/**
 * サーバーからデータを取得する
 */
class TopicRepository(
    private val api: ApolloApiClient
) {

    fun fetchSubjects(): ApiResult<MyElementarySubjectsAndGradesQuery.Data> {
        // Inside map, a response with no subjects throws EmptySubjectsException, and one with
        // subjects but no lower-elementary grades throws EmptyGradesException; otherwise the data
        // passes through unchanged.
        return api.query { MyElementarySubjectsAndGradesQuery() }.map {
            if (it.elementaryAllSubjects.isEmpty()) {
                throw EmptySubjectsException()
            }
            if (it.lowerElementaryGrades.isEmpty()) {
                throw EmptyGradesException()
            }
            it
        }
    }

    fun fetchTopics(
        gradeCode: String,
        subjectCode: ElementarySubjectCode
    ): ApiResult<TopicListQuery.Data> {
        // The grade and subject codes are passed by position, so their order must follow
        // TopicListQuery's constructor.
        return api.query {
            TopicListQuery(
                gradeCode,
                subjectCode
            )
        }
    }
}
