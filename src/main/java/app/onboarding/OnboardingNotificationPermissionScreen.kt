/*
 * Shows the onboarding background with the notification permission gate, both inside
 * provideScreenInfo with introductionRouteId. The gate's result goes straight to onResult.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import app.elementary.ui.ProvideScreenInfo as provideScreenInfo
import analytics.ScreenInfo
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackground
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackgroundPattern
import notification.permission.ElementaryNotificationPermissionGate

private val introductionRouteId = ScreenInfo("elementary-onboarding-kikumaru-introduction")

@Composable
internal fun OnboardingNotificationPermissionScreen(
    onResult: () -> Unit
) {
    provideScreenInfo(introductionRouteId) {
        OnboardingNotificationPermissionScreenContent()
        ElementaryNotificationPermissionGate(false, onResult)
    }
}

@Composable
private fun OnboardingNotificationPermissionScreenContent() {
    // The content lambda is empty, so only the background pattern is drawn.
    ElementaryBackground(ElementaryBackgroundPattern.Onboarding) {}
}
