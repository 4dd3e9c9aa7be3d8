/*
 * Registers the account-registration-complete screen in the navigation graph and lets a
 * NavController open it, passing the screen's two callbacks through unchanged.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateTo as navigateToWithDefaults

fun NavGraphBuilder.registerAccountCompleteGraph(
    onTokenExchangeFinished: () -> Unit,
    navigateToAyaOnWeb: () -> Unit,
) {
    composable<AccountRegisterCompleteRoute> {
        // The callbacks are passed by position, so their order must match the screen's parameter
        // order.
        AccountRegisterCompleteScreen(
            onTokenExchangeFinished,
            navigateToAyaOnWeb
        )
    }
}

fun NavController.addAccountRegisterCompleteDestination() {
    // Opens the route through the imported navigateTo helper rather than calling navigate
    // directly.
    this.navigateToWithDefaults(AccountRegisterCompleteRoute)
}
