/*
 * Wraps the shared Apollo client for the course screen: one call reads a course by its code as a
 * query, and the other sends an upsert mutation for one lesson. Both return the client's ApiResult
 * as is, so callers handle any errors.
 */
package app.brivoZo

import app.graphql.operations.BrivoZoCourseQuery
import app.graphql.operations.UpsertMyEdgeLessonMutation
import app.input.UpsertMyEdgeLessonInput
import app.support.ApiResult
import app.support.ApolloApiClient

class BrivoZoApi(private val api: ApolloApiClient) {
    /** 当該講座情報を取得 */
    fun fetchCourseTopics(courseCode: String): ApiResult<BrivoZoCourseQuery.Data> {
        return api.query {
            BrivoZoCourseQuery(
                courseCode = courseCode,
            )
        }
    }

    /** 当該講座のレッスンを登録・更新 */
    fun fetchLessonDetail(courseCode: String, topicCode: String, lessonCode: String): ApiResult<UpsertMyEdgeLessonMutation.Data> {
        // Sends a mutation rather than a query, packing the course, topic and lesson codes into
        // one input object.
        return api.mutate {
            UpsertMyEdgeLessonMutation(
                input = UpsertMyEdgeLessonInput(
                    courseCode = courseCode,
                    topicCode = topicCode,
                    lessonCode = lessonCode,
                )
            )
        }
    }
}
