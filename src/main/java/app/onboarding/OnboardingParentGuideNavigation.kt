/*
 * Registers the parent guide as a nested navigation graph whose start destination is the entry
 * screen. The button callbacks reach the screen unchanged. nestedGraphs runs last, so callers can
 * add further destinations inside this graph.
 */
package app.onboarding

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import onboarding.parentguide.OnboardingParentGuideEntryScreen

/**
 * オンボーディング保護者ガイドのnavigationグラフを作成します。
 *
 * @param onPlayMovieClick 動画再生ボタンタップ時の処理。
 * @param onStartClick 開始ボタンタップ時の処理。
 * @param nestedGraphs ナビゲーショングラフの最後に追加される子ナビゲーションのグラフ。
 */
fun NavGraphBuilder.onboardingParentGuideGraph(
    onPlayMovieClick: () -> Unit,
    onStartClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
) {
    navigation(
        startDestination = "onboarding_parent_guide_route",
        route = "onboarding_parent_guide_graph"
    ) {
        composable(
            route = "onboarding_parent_guide_route",
        ) {
            OnboardingParentGuideEntryScreen(
                onPlayMovieClick = onPlayMovieClick,
                onStartClick = onStartClick,
            )
        }
        nestedGraphs()
    }
}
