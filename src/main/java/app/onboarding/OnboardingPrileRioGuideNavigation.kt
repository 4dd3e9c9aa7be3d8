/*
 * Registers the study alarm guide screen and navigates to it through one private route constant,
 * so the registered route and the navigation target stay identical. The screen's button only calls
 * the caller's onNextClick.
 */
package app.onboarding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateToRoute

/**
 * オンボーディング学習アラームガイドのnavigationルート。
 */
private const val ONBOARDING_STUDY_ALARM_GUIDE_ROUTE = "onboarding_study_alarm_guide_route"

/**
 * [ONBOARDING_STUDY_ALARM_GUIDE_ROUTE]に遷移します。
 */
fun NavController.navigateToOnboardingPrileRioGuide() {
    navigateToRoute(ONBOARDING_STUDY_ALARM_GUIDE_ROUTE)
}

/**
 * オンボーディング学習アラームガイドの画面をnavigationグラフに追加します。
 *
 * @param onNextClick ボタンタップ時の処理。
 */
fun NavGraphBuilder.onboardingPrileRioGuide(
    onNextClick: () -> Unit,
) {
    composable(route = ONBOARDING_STUDY_ALARM_GUIDE_ROUTE) {
        OnboardingPrileRioGuideScreen(
            onNextClick = onNextClick,
        )
    }
}
