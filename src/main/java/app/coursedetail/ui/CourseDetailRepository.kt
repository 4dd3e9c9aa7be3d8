/*
 * Wraps an injected ApolloApiClient in three GraphQL operations; each method only builds its
 * operation and leaves sending it and the result type to the client's query or mutate.
 */
package app.coursedetail.ui

import javax.inject.Inject
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery
import app.graphql.operations.CourseDetailConfirmMissionsMutation
import app.graphql.operations.CourseQuery
import app.input.ConfirmMissionsInput
import app.support.ApolloApiClient
import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

class CourseDetailRepository @Inject constructor(private val api: ApolloApiClient) {
    /**
     * Asks for all four listed mission statuses; the third argument, Optional.Absent, leaves that
     * variable unset.
     */
    fun fetchCourse(courseCode: String) = api.query {
        CourseQuery(
            courseCode = courseCode,
            missionStatuses = listOf(
                MissionStatus.open,
                MissionStatus.locked,
                MissionStatus.completed_not_confirmed,
                MissionStatus.completed_confirmed,
            ),
            Optional.Absent,
        )
    }
    /**
     * Only the lastStudiedLessonSessionOnLesson field of the result is passed on.
     */
    fun fetchLesson(lessonCode: String) = api.query {
        LastStudiedLessonSessionOnLessonQuery(lessonCode)
    }.map { it.lastStudiedLessonSessionOnLesson }

    /**
     * Sends a mutation despite the fetch name; the ids go through unchanged.
     */
    fun fetchMissionsByIds(missionIds: List<String>) = api.mutate {
        CourseDetailConfirmMissionsMutation(
            input = ConfirmMissionsInput(
                missionIds = missionIds,
            ),
        )
    }
}
