/*
 * Adds the mission-list destination to a Compose navigation graph, reading showSubjectSetting from
 * the typed route and passing it to the mission list screen.
 */
package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.missions.ComposeMissionListFragment
import jp.ellanix.tara.original.navigation.MissionListRoute
import navigation.MissionListNavigation

class MissionListNavigationImpl : MissionListNavigation {
    override fun NavGraphBuilder.addMissionListRoute(
        onNavigateToMissionDetail: (String) -> Unit,
        onBackClick: () -> Unit,
    ) {
        composable<MissionListRoute> {
            val route: MissionListRoute = it.toRoute()
            // The screen reports the clicked item, and only its missionId is forwarded to
            // onNavigateToMissionDetail.
            ComposeMissionListFragment(route.showSubjectSetting, { onNavigateToMissionDetail(it.missionId) }, onBackClick)
        }
    }
}
