/*
 * Registers the Kikumaru introduction screen under one route constant and navigates there through
 * navigateToRoute; both functions use that constant.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateToRoute

/**
 * オンボーディングきくまる紹介のnavigation (written from its caller, ElementaryNavHost).
 */
private const val ONBOARDING_KIKUMARU_INTRODUCTION_ROUTE = "onboarding_kikumaru_introduction_route"

fun NavController.navigateToKikumaruIntroduce() {
    navigateToRoute(ONBOARDING_KIKUMARU_INTRODUCTION_ROUTE)
}

fun NavGraphBuilder.addKikumaruRoute(onStart: () -> Unit) {
    composable(ONBOARDING_KIKUMARU_INTRODUCTION_ROUTE) {
        // An empty BackHandler takes every back press, so the user cannot leave this screen by
        // going back.
        BackHandler {}
        OnboardingKikumaruIntroductionScreen(onStart = onStart)
    }
}
