/*
 * Builds the account registration flow as one NavHost that opens on the guide route and moves
 * through grade selection, student profile, email verification, payment and completion. Each
 * destination gets lambdas that call navController extension functions to go forward or navigateUp
 * to go back. Exits that leave the flow, such as guide back, login, web view, token exchange
 * finished and the web link, are passed in unchanged by the caller. The registerRoute and
 * registerOnWeb destinations are declared inside the grade-select graph through nestedGraphs.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.feature.registerAccount.aya_introduce.composeRoute
import jp.ellanix.tara.student.feature.registerAccount.aya_introduce.registerRoute
import jp.ellanix.tara.student.feature.registerAccount.complete.addAccountRegisterCompleteDestination
import jp.ellanix.tara.student.feature.registerAccount.complete.registerAccountCompleteGraph
import jp.ellanix.tara.student.feature.registerAccount.email_verification.emailVerification
import jp.ellanix.tara.student.feature.registerAccount.email_verification.navigateToEmailVerification
import jp.ellanix.tara.student.feature.registerAccount.grade_select.addGradeSelectGraph
import jp.ellanix.tara.student.feature.registerAccount.grade_select.registerGradeSelectGraphRoute
import jp.ellanix.tara.student.feature.registerAccount.guide.AccountRegisterGuideNavigationRoute
import jp.ellanix.tara.student.feature.registerAccount.registerOnWeb.addAmazonAccountRegisterOnWebRoute
import jp.ellanix.tara.student.feature.registerAccount.registerOnWeb.registerOnWeb
import jp.ellanix.tara.student.feature.registerAccount.student_profile.studentProfile
import jp.ellanix.tara.student.feature.registerAccount.student_profile.addStudentProfileRoute
import elvoRio.registerGuideGraph
import registerAccountPayment.navigateToPayment
import registerAccountPayment.paymentGraph

@Composable
fun AccountRegisterNavHost(
    navController: NavHostController,
    onGuideBackClick: () -> Unit,
    onTokenExchangeFinished: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToWebView: (String) -> Unit,
    navigateToAyaOnWeb: () -> Unit,
) {
    // The guide route is the start destination, so backing out of the first screen goes to
    // onGuideBackClick, not to a previous destination.
    NavHost(
        navController = navController,
        startDestination = AccountRegisterGuideNavigationRoute,
    ) {
        registerGuideGraph(
            onNextClick = {
                navController.registerGradeSelectGraphRoute()
            },
            onBackClick = onGuideBackClick,
        )
        // Grade selection branches three ways: web registration takes an argument, while the aya
        // introduce route and the student profile route take none.
        addGradeSelectGraph(
            onBackClick = { navController.navigateUp() },
            navigateToRegisterOnWeb = {
                navController.addAmazonAccountRegisterOnWebRoute(it)
            },
            navigateToAyaIntroduce = {
                navController.composeRoute()
            },
            nestedGraphs = {
                registerRoute()
                registerOnWeb(
                    onBackClick = {
                        navController.navigateUp()
                    },
                    onNavigateToLogin = onNavigateToLogin,
                )
            },
            navigateToStudentProfile = {
                navController.addStudentProfileRoute()
            },
        )
        // The student profile forwards its result (it) into email verification, and its web-view
        // links reuse the caller's onNavigateToWebView.
        studentProfile(
            onBackClick = { navController.navigateUp() },
            navigateToNextScreen = {
                navController.navigateToEmailVerification(it)
            },
            onNavigateToWebView = onNavigateToWebView,
        )
        // The ScreenKindEnum chosen during email verification is the only value carried into the
        // payment route.
        emailVerification(
            navigateToPayment = { screenKind: ScreenKindEnum ->
                navController.navigateToPayment(screenKind)
            },
            onBackClick = { navController.navigateUp() },
        )
        // Payment's terms-of-use link reuses onNavigateToWebView, the same handler the student
        // profile uses.
        paymentGraph(
            nextDestination = {
                navController.addAccountRegisterCompleteDestination()
            },
            navigateToLatestTermsOfUse = onNavigateToWebView,
        )
        // Completion receives only the two outward callbacks and no navController lambda, so the
        // flow ends by leaving through the caller.
        registerAccountCompleteGraph(
            onTokenExchangeFinished = onTokenExchangeFinished,
            navigateToAyaOnWeb = navigateToAyaOnWeb,
        )
    }
}
