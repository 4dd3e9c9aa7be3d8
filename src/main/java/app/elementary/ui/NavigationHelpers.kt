package app.elementary.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/**
 * Navigates to [route] as a single-top destination, then applies [builder] to the options.
 */
fun NavController.navigateTo(
    route: Any,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate(route, navOptions {
    // This is set before builder runs, so a caller can still turn launchSingleTop off inside
    // builder.
    launchSingleTop = true
    builder()
})

/**
 * Navigates to the string [route] as a single-top destination, then applies [builder] to the options.
 */
fun NavController.navigateToRoute(
    route: String,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate(route, navOptions {
    // As with navigateTo, the caller's builder runs last and can override single-top.
    launchSingleTop = true
    builder()
})
