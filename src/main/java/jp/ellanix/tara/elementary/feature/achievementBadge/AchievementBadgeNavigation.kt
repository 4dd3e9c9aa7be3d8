/*
 * Connects the badge list screen to navigation: one extension registers its destination in a
 * graph, and the other navigates there, both keyed on the same route object.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateTo as navigateToWithDefaults

fun NavGraphBuilder.registerListRoute(onBack: () -> Unit) {
  composable<AchievementBadgeListNavigationRoute> {
    AchievementBadgeListScreen(onBack = onBack)
  }
}

fun NavController.navigateToBadgeList() {
  navigateToWithDefaults(AchievementBadgeListNavigationRoute)
}
