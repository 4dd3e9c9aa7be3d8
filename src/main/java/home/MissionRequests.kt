package home

import app.graphql.operations.ConfirmMissionsMutation
import app.graphql.operations.EnterShinkobetsuTutoringQuery
import app.graphql.operations.GetShinkobetsuTutoringQuery
import app.graphql.operations.HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation
import app.graphql.operations.HomeQuery
import app.input.ConfirmMissionsInput
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

/**
 * The junior-high home's server calls (written from HomeViewModel, its one caller): the home data,
 * confirming completed missions, the Shinkobetsu tutoring banner and room, and the regular-exam
 * auto-schedule reminder.
 */
class MissionRequests(private val api: ApolloApiClient) {
    /** The home data with missions in every status. */
    fun fetchCourses() = api.query {
        // All four statuses are asked for, so completed missions that are not yet confirmed come
        // back too.
        HomeQuery(
            listOf(
                MissionStatus.open,
                MissionStatus.locked,
                MissionStatus.completed_not_confirmed,
                MissionStatus.completed_confirmed,
            )
        )
    }

    /** Confirms the completed missions (HomeConfirmMissions is ConfirmMissions). */
    fun fetchMissions(missionIds: List<String>) = api.mutate {
        // The ids are sent as given, even when the list is empty.
        ConfirmMissionsMutation(ConfirmMissionsInput(missionIds = missionIds))
    }

    /** The upcoming Shinkobetsu tutoring shown in the banner. */
    fun fetchMissionDetails() = api.query { GetShinkobetsuTutoringQuery() }
        .map { it.myUpcomingShinkobetsuTutoring.shinkobetsuBannerFragment }

    /** The upcoming Shinkobetsu tutoring with its room, to enter it. */
    fun fetchMissionList() = api.query { EnterShinkobetsuTutoringQuery() }
        .map { it.myUpcomingShinkobetsuTutoring }

    /** Marks the regular-exam auto-schedule reminder as handled. */
    fun fetchDrataVia() = api.mutate { HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation() }
}
