package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.feature.registerAccount.aya_introduce.navigateToAyaIntroduce
import jp.ellanix.tara.student.feature.registerAccount.aya_introduce.registerRoute
import jp.ellanix.tara.student.feature.registerAccount.complete.navigateToComplete
import jp.ellanix.tara.student.feature.registerAccount.complete.registerAccountCompleteGraph
import jp.ellanix.tara.student.feature.registerAccount.email_verification.addEmailVerificationRoute
import jp.ellanix.tara.student.feature.registerAccount.email_verification.navigateToEmailVerification
import jp.ellanix.tara.student.feature.registerAccount.grade_select.gradeSelect
import jp.ellanix.tara.student.feature.registerAccount.grade_select.navigateToGradeSelect
import jp.ellanix.tara.student.feature.registerAccount.guide.AccountRegisterGuideNavigationRoute
import jp.ellanix.tara.student.feature.registerAccount.registerOnWeb.addAmazonAccountRegisterOnWebScreen
import jp.ellanix.tara.student.feature.registerAccount.registerOnWeb.navigateToRegisterOnWeb
import jp.ellanix.tara.student.feature.registerAccount.student_profile.addStudentProfileScreen
import jp.ellanix.tara.student.feature.registerAccount.student_profile.navigateToStudentProfile
import elvoRio.registerGuideGraph
import registerAccountPayment.navigateToPayment
import registerAccountPayment.paymentGraph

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
        registerGuideGraph(
            nextDestination = {
                navController.navigateToGradeSelect()
            },
            onBackClick = onGuideBackClick,
        )
        gradeSelect(
            onBackClick = { navController.navigateUp() },
            navigateToViaWeb = {
                navController.navigateToRegisterOnWeb(it)
            },
            navigateToByCallExpected = {
                navController.navigateToAyaIntroduce()
            },
            addRegisterRoutes = {
                registerRoute()
                addAmazonAccountRegisterOnWebScreen(
                    onBackClick = {
                        navController.navigateUp()
                    },
                    onTokenExchangeFinished = onNavigateToLogin,
                )
            },
            navigateToNextDestination = {
                navController.navigateToStudentProfile()
            },
        )
        addStudentProfileScreen(
            onBackClick = { navController.navigateUp() },
            navigateToEmailConfirmation = {
                navController.navigateToEmailVerification(it)
            },
            navigateToLatestTermsOfUse = onNavigateToWebView,
        )
        // The screen kind chosen after email verification is passed on to payment as a navigation
        // argument.
        addEmailVerificationRoute(
            onPaymentClicked = { screenKind: ScreenKindEnum ->
                navController.navigateToPayment(screenKind)
            },
            onBackClicked = { navController.navigateUp() },
        )
        paymentGraph(
            nextDestination = {
                navController.navigateToComplete()
            },
            navigateToLatestTermsOfUse = onNavigateToWebView,
        )
        // Only the completion step reports onTokenExchangeFinished to the caller, ending the flow.
        registerAccountCompleteGraph(
            onTokenExchangeFinished = onTokenExchangeFinished,
            navigateToAyaOnWeb = navigateToAyaOnWeb,
        )
    }
}
