package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioModalScheduleListWithAutoScheduledRoute
import jp.ellanix.tara.original.navigation.AlnoVioScheduleListRoute
import navigation.AlnoVioNavigation

class AlnoVioScheduleListModalBuilder(
    private val alnoVioNavigation: AlnoVioNavigation,
) {

    fun NavGraphBuilder.addAlnoVioScheduleListModalRoutes(
        navController: NavController,
    ) {

        // Start route is the schedule list with fromTab and isFromHomeScreenModal both true,
        // setting it apart from the lists opened in AlnoVioGraphBuilder, where fromTab is
        // false.
        val modalScheduleListRoute = AlnoVioScheduleListRoute(
            showCloseButton = true,
            autoScheduled = true,
        )

        // ホームタブから表示されるモーダルグラフ
        navigation<AlnoVioModalScheduleListWithAutoScheduledRoute>(
            startDestination = modalScheduleListRoute,
        ) {
            // Only the schedule list routes are added here, so this graph must not navigate to
            // other regular exam screens.
            alnoVioNavigation.addScheduleListRoutes(
                navGraphBuilder = this,
                onNavigateUp = { navController.popBackStack() },
            )
        }
    }
}
