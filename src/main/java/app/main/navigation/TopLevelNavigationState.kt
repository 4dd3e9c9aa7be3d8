/*
 * Handles taps on the top-level tabs of a NavHostController. selectTopLevel checks whether the
 * current screen already lies inside the tapped tab. If it does, popToTopLevel resets that tab to
 * its root; otherwise navigateToTopLevel switches tabs while saving and restoring each tab's
 * stack. currentDestination observes the same back stack from composition.
 */
package app.main.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import jp.ellanix.tara.original.feature.main.navigation.DradeZoTabRoute
import jp.ellanix.tara.original.feature.main.navigation.HomeTabRoute
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioTabRoute
import jp.ellanix.tara.original.feature.main.navigation.DrataViaTabRoute
import jp.ellanix.tara.original.feature.main.navigation.SubjectGalleryTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination

/**
 * ナビゲーション用のヘルパー
 */
class TopLevelNavigationState(
    private val navController: NavHostController,
) {
    /**
     * 現在表示中の画面
     */
    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    /**
     * トップレベル画面を選択したときのナビゲーション
     */
    fun selectTopLevel(topLevelDestination: TopLevelDestination) {
        // The composable currentDestination property cannot be read outside composition, so the
        // entry is read directly. When it is null, containsRoute returns false.
        val currentDestination = navController.currentBackStackEntry?.destination
        // This is true when navRoute matches the current screen or any graph enclosing it, so a
        // screen deep inside the tab still counts.
        if (currentDestination.containsRoute(topLevelDestination.navRoute)) {
            popToTopLevel(topLevelDestination)
        } else {
            navigateToTopLevel(topLevelDestination)
        }
    }

    /**
     * トップレベルの画面に遷移する
     */
    private fun navigateToTopLevel(destination: TopLevelDestination) {
        navController.navigate(
            route = when (destination) {
                TopLevelDestination.HOME -> HomeTabRoute
                TopLevelDestination.REGULAR_EXAM -> AlnoVioTabRoute
                TopLevelDestination.STUDY_REPORT -> DrataViaTabRoute
                TopLevelDestination.SUBJECT_GALLERY -> SubjectGalleryTabRoute
                TopLevelDestination.ENTRANCE_EXAM -> DradeZoTabRoute
            },
            navOptions = navOptions {
                // 最後に遷移したときのバックスタックは全て消す
                popUpTo(navController.graph.findStartDestination().id) {
                    // Keeps the start destination and saves the popped tab's state. Together with
                    // launchSingleTop, only one copy of the tab is left on the stack.
                    saveState = true
                }
                // コピーされるのを防ぐ
                launchSingleTop = true
                // 状態を復元する
                restoreState = true
            }
        )
    }

    /**
     * 現在の画面が指定されたトップレベル画面と完全一致しない場合は、そのトップレベル画面まで戻る。
     * 一致する場合は何もしない。
     */
    private fun popToTopLevel(destination: TopLevelDestination) {
        // This is true only when the current screen is the tab's own start route and its parent
        // graph is navRoute. For example, a course list inside the gallery tab gives false, so
        // that tab is taken back to its root.
        if (!navController.currentDestination.matchesDestination(destination)) {
            when (destination) {
                // popUpTo the tab's own graph route, without inclusive, removes every entry above
                // that graph before navigating. Screens opened inside the tab are discarded.
                TopLevelDestination.HOME -> navController.navigate(HomeTabRoute) {
                    popUpTo(HomeTabRoute)
                }

                TopLevelDestination.REGULAR_EXAM -> navController.navigate(AlnoVioTabRoute) {
                    popUpTo(AlnoVioTabRoute)
                }

                TopLevelDestination.STUDY_REPORT -> navController.navigate(DrataViaTabRoute) {
                    popUpTo(DrataViaTabRoute)
                }

                TopLevelDestination.SUBJECT_GALLERY -> navController.navigate(SubjectGalleryTabRoute) {
                    popUpTo(SubjectGalleryTabRoute)
                }

                TopLevelDestination.ENTRANCE_EXAM -> navController.navigate(DradeZoTabRoute) {
                    popUpTo(DradeZoTabRoute)
                }
            }
        }
    }
}
