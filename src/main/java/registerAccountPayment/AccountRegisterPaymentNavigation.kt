package registerAccountPayment

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.elementary.ui.navigateTo as navigateToWithDefaults
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentRoute
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentScreen

// The payment step's route builders, named by AccountRegisterNavHost (the first commit does not hold them), in the
// form of the other steps' builders: the screen kind chosen after e-mail verification travels in the route.

fun NavGraphBuilder.paymentGraph(
    nextDestination: () -> Unit,
    navigateToLatestTermsOfUse: (String) -> Unit,
) {
    // Type-safe route: the screen kind is read back from the back stack entry's arguments, so it
    // survives recreation.
    composable<AccountRegisterPaymentRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<AccountRegisterPaymentRoute>()
        AccountRegisterPaymentScreen(
            screenKindEnum = route.screenKindEnum,
            navigateToComplete = nextDestination,
            onNavigateToWebView = navigateToLatestTermsOfUse,
        )
    }
}

/**
 * Goes through the shared navigateTo helper, so this step navigates with the same defaults as the
 * other registration steps.
 */
fun NavController.navigateToPayment(screenKind: ScreenKindEnum) {
    navigateToWithDefaults(route = AccountRegisterPaymentRoute(screenKindEnum = screenKind))
}
