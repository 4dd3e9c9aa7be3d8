/*
 * Registers the opening-movie onboarding destination and adds a NavController helper that opens it
 * by the same route string. The skip and video-ended callbacks go unchanged to
 * OnboardingOpeningMovieScreen.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateToRoute as navigateToRouteWithDefaults

fun NavController.navigateToOnboardingOpeningMovie() {
    navigateToRouteWithDefaults("onboarding_opening_movie_route")
}

fun NavGraphBuilder.onboardingOpeningMovie(
    onSkip: () -> Unit,
    onVideoEnded: () -> Unit,
) {
    composable("onboarding_opening_movie_route") {
        // Back presses are swallowed on this screen.
        BackHandler {}
        OnboardingOpeningMovieScreen(onSkip, onVideoEnded)
    }
}
