package navigation

import androidx.navigation.NavGraphBuilder
import app.fragment.SubjectCardFragment

/**
 * The junior-high home destination (implemented by app.launch.navigation.HomeNavigationImpl; the
 * Java placeholder of the same name stays out of the build). addRoutes is the form the main
 * shell's graph builder calls.
 */
interface HomeNavigation {
    fun NavGraphBuilder.addHomeRoute(
        onNavigateToMissionList: () -> Unit,
        onNavigateToCourseList: (SubjectCardFragment) -> Unit,
        onNavigateToDradeZo: () -> Unit,
        onNavigateToAlnoVio: () -> Unit,
        onNavigateToAlnoVioScheduleListWithAutoScheduled: () -> Unit,
        onNavigateToDrataVia: () -> Unit,
        onNavigateToMissionDetail: (String) -> Unit,
    )

    /**
     * Passes the callbacks by position. onNavigateToShowAllMissionDueItems becomes
     * onNavigateToMissionList, onNavigateToAlnoVioScheduleList becomes
     * onNavigateToAlnoVioScheduleListWithAutoScheduled, and onNavigateToDrataViaHome becomes
     * onNavigateToDrataVia.
     */
    fun addRoutes(
        navGraphBuilder: NavGraphBuilder,
        onNavigateToShowAllMissionDueItems: () -> Unit,
        onNavigateToCourseList: (SubjectCardFragment) -> Unit,
        onNavigateToDradeZo: () -> Unit,
        onNavigateToAlnoVioHome: () -> Unit,
        onNavigateToAlnoVioScheduleList: () -> Unit,
        onNavigateToDrataViaHome: () -> Unit,
        onNavigateToMissionDetail: (String) -> Unit,
    ) = navGraphBuilder.addHomeRoute(
        onNavigateToShowAllMissionDueItems, onNavigateToCourseList, onNavigateToDradeZo, onNavigateToAlnoVioHome,
        onNavigateToAlnoVioScheduleList, onNavigateToDrataViaHome, onNavigateToMissionDetail,
    )
}
