package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import jp.ellanix.tara.student.feature.registerAccount.guide.AccountRegisterGuideNavigationRoute
import elvoRio.registerGuideGraph

/**
 * Hosts the account registration flow. Each destination only wires navigation callbacks; the order
 * of steps is guide, grade select, student profile, email verification, payment, complete.
 */
@Composable
fun AccountRegisterNavHost(
    navController: NavHostController,
    onGuideBackClick: () -> Unit,
    onTokenExchangeFinished: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToWebView: (String) -> Unit,
    navigateToAyaOnWeb: () -> Unit,
) {
    // The guide is the start destination, so navigating up from it leaves this host and is handled
    // by onGuideBackClick instead of the nav controller.
    NavHost(
        navController = navController,
        startDestination = AccountRegisterGuideNavigationRoute,
    ) {
        // The steps after the guide (grade select with the Aya introduction and register-on-web, student
        // profile, email verification, payment, complete) are added here as they compile.
        registerGuideGraph(
            onNextClick = {
            },
            onBackClick = onGuideBackClick,
        )
    }
}
