/*
 * Registers the notification-permission onboarding destination and adds a NavController helper
 * that opens it. Both use the same route string, so changing one without the other breaks
 * navigation.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateToRoute as navigateToRouteWithDefaults

fun NavController.navigateToOnboardingNotificationPermission() {
    navigateToRouteWithDefaults("onboarding_notification_permission")
}

fun NavGraphBuilder.onboardingNotificationPermission(
    onResult: () -> Unit
) {
    composable("onboarding_notification_permission") {
        // Back presses are swallowed on this screen.
        BackHandler {}
        OnboardingNotificationPermissionScreen(onResult = { onResult() })
    }
}
