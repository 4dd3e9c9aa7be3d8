/*
 * Connects the email-verification screen to typed navigation: navigateToEmailVerification pushes a
 * route that holds a consent id, and the destination registered by emailVerification reads that
 * route back from the back stack entry and passes the id to the screen along with the caller's
 * callbacks.
 */
package jp.ellanix.tara.student.feature.registerAccount.email_verification

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import emailverification.AccountRegisterEmailVerificationScreen as EmailVerificationScreen
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import app.elementary.ui.navigateTo as navigateToWithDefaults

fun NavGraphBuilder.emailVerification(
    navigateToPayment: (ScreenKindEnum) -> Unit,
    onBackClick: () -> Unit,
) {
    // toRoute rebuilds the route from the entry's arguments, so it must use the same class
    // registered here.
    composable<AccountRegisterEmailVerificationRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<AccountRegisterEmailVerificationRoute>()

        EmailVerificationScreen(
            consentId = route.consentId,
            navigateToPayment = navigateToPayment,
            onBackClick = onBackClick,
        )
    }
}

fun NavController.navigateToEmailVerification(
    consentId: String,
) {
    navigateToWithDefaults(route = AccountRegisterEmailVerificationRoute(consentId = consentId))
}
