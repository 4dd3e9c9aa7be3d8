/*
 * Registers the home destination in a Compose navigation graph. The graph owner supplies one
 * callback for each outgoing navigation, and each is forwarded unchanged to HomeContent, so this
 * route holds no navigation logic of its own.
 */
package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import home.HomeContent
import jp.ellanix.tara.original.navigation.HomeRoute
import app.fragment.SubjectCardFragment
import navigation.HomeNavigation

class HomeNavigationImpl : HomeNavigation {
    override fun NavGraphBuilder.addHomeRoute(
        onNavigateToMissionList: () -> Unit,
        onNavigateToCourseList: (SubjectCardFragment) -> Unit,
        onNavigateToDradeZo: () -> Unit,
        onNavigateToAlnoVio: () -> Unit,
        onNavigateToAlnoVioScheduleListWithAutoScheduled: () -> Unit,
        onNavigateToDrataVia: () -> Unit,
        onNavigateToMissionDetail: (String) -> Unit,
    ) {
        // HomeRoute is not decoded. The arguments are positional, and several share the type () ->
        // Unit, so a swapped order would still compile but would wire the wrong navigation.
        composable<HomeRoute> {
            HomeContent(
                onNavigateToMissionList,
                onNavigateToCourseList,
                onNavigateToDradeZo,
                onNavigateToAlnoVio,
                onNavigateToAlnoVioScheduleListWithAutoScheduled,
                onNavigateToDrataVia,
                onNavigateToMissionDetail,
            )
        }
    }
}
