/*
 * Builds the Home tab as a graph nested under HomeTabRoute and registers every destination that
 * Home pushes. Home's callbacks become NavController pushes: the mission list, a subject's course
 * list, DradeZo, and three modal graphs, each declared by its own modal builder inside this graph.
 * The single mission-detail callback from the caller is threaded into every sub-builder that takes
 * one.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import jp.ellanix.tara.original.feature.main.navigation.HomeTabRoute
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioModalRoute
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioModalScheduleListWithAutoScheduledRoute
import jp.ellanix.tara.original.feature.main.navigation.DrataViaModalRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import jp.ellanix.tara.original.navigation.CourseDetailRoute
import jp.ellanix.tara.original.navigation.CourseListRoute
import jp.ellanix.tara.original.navigation.DradeZoRoute
import jp.ellanix.tara.original.navigation.MissionListRoute
import navigation.DradeZoNavigation
import navigation.HomeNavigation
import navigation.MissionListNavigation

/**
 * The builder dependencies add their routes through with(...), so their NavGraphBuilder extensions
 * get this nested graph as their receiver.
 */
class HomeGraphBuilder(
    private val homeNavigation: HomeNavigation,
    private val missionListNavigation: MissionListNavigation,
    private val courseGraphBuilder: CourseGraphBuilder,
    private val dradeZoNavigation: DradeZoNavigation,
    private val alnoVioModalBuilder: AlnoVioModalBuilder,
    private val alnoVioScheduleListModalBuilder: AlnoVioScheduleListModalBuilder,
    private val drataViaModalGraphBuilder: DrataViaModalGraph,
) {
    fun NavGraphBuilder.addHomeRoutes(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) {
        navigation<HomeTabRoute>(
            startDestination = TopLevelDestination.HOME.route,
        ) {
            // The subject is split into its code and name for CourseListRoute. DradeZoRoute is
            // pushed with true as its only argument.
            homeNavigation.addRoutes(
                navGraphBuilder = this,
                onNavigateToShowAllMissionDueItems = {
                    navController.navigate(MissionListRoute())
                },
                onNavigateToCourseList = { subject ->
                    navController.navigate(
                        CourseListRoute(
                            subjectCode = subject.code,
                            subjectName = subject.name,
                        ),
                    )
                },
                onNavigateToDradeZo = {
                    navController.navigate(DradeZoRoute(true))
                },
                onNavigateToAlnoVioHome = {
                    navController.navigate(AlnoVioModalRoute)
                },
                onNavigateToAlnoVioScheduleList = {
                    navController.navigate(AlnoVioModalScheduleListWithAutoScheduledRoute)
                },
                onNavigateToDrataViaHome = {
                    navController.navigate(DrataViaModalRoute)
                },
                onNavigateToMissionDetail = onNavigateToMissionDetail,
            )

            // Registers the MissionListRoute destination that onNavigateToShowAllMissionDueItems
            // pushes.
            missionListNavigation.addRoutes(
                navGraphBuilder = this,
                onNavigateToMissionDetail = onNavigateToMissionDetail,
                onNavigateUp = { navController.popBackStack() },
            )

            // This adds both the course list and course detail, covering the CourseListRoute push
            // above.
            with(courseGraphBuilder) {
                addCourseRoutes(
                    navController = navController,
                    onNavigateToMissionDetail = onNavigateToMissionDetail,
                )
            }

            // DradeZo routes are added flat here, not through DradeZoGraphBuilder, so Home holds
            // no DradeZoTabRoute graph. Course detail comes from the course builder above, so
            // selecting a course here still pushes CourseDetailRoute.
            dradeZoNavigation.addRoutes(
                navGraphBuilder = this,
                onNavigateToCourseDetail = { courseCode ->
                    navController.navigate(CourseDetailRoute(courseCode))
                },
                onNavigateUp = { navController.popBackStack() },
            )

            // Must stay registered here because onNavigateToAlnoVioHome navigates to
            // AlnoVioModalRoute, which this builder declares.
            with(alnoVioModalBuilder) {
                addAlnoVioModalRoutes(
                    navController = navController,
                    onNavigateToMissionDetail = onNavigateToMissionDetail,
                )
            }

            // Declares AlnoVioModalScheduleListWithAutoScheduledRoute, the target of
            // onNavigateToAlnoVioScheduleList.
            with(alnoVioScheduleListModalBuilder) {
                addAlnoVioScheduleListModalRoutes(
                    navController = navController,
                )
            }

            // Unlike the other modal builders, this one receives only the controller; no
            // mission-detail callback is passed in.
            with(drataViaModalGraphBuilder) {
                addDrataViaModalGraph(
                navController = navController,
            ) }
        }
    }
}
