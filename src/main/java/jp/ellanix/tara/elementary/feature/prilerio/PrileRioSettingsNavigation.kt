/*
 * Registers a composable destination whose route carries a Boolean path argument, and adds a
 * NavController helper that builds that route from a flag.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.elementary.ui.navigateToRoute

fun NavController.navigateToPrileRioSettings(onboardingMode: Boolean) {
    navigateToRoute("settings_study_alarm/$onboardingMode")
}

private const val prileRioSettingsRoute = "settings_study_alarm/{onboardingMode}"

fun NavGraphBuilder.prileRioSettingsScreen(
    onFaqLinkClick: () -> Unit,
    onAppSettingLinkClick: () -> Unit,
    onLaterClick: () -> Unit,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit
) =
    composable(prileRioSettingsRoute, arguments = listOf(navArgument(PrileRioSettingsArgs.OnboardingModeKey) {
        // Declaring BoolType makes a segment written by navigateToPrileRioSettings, such as
        // settings_study_alarm/true, parse as a Boolean under the onboardingMode key.
        type = NavType.BoolType
    })) { PrileRioSettingsScreen(onFaqLinkClick, onAppSettingLinkClick, onLaterClick, onNextClick, onBackClick) }
