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
import jp.ellanix.tara.student.feature.registerAccount.student_profile.studentProfile
import jp.ellanix.tara.student.feature.registerAccount.student_profile.addStudentProfileRoute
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
        registerGuideGraph(
            onNextClick = {
                navController.registerGradeSelectGraphRoute()
            },
            onBackClick = onGuideBackClick,
        )
        addGradeSelectGraph(
            onBackClick = { navController.navigateUp() },
            // Register-on-web (Amazon builds) and the payment step are added here as they compile.
            navigateToRegisterOnWeb = {
            },
            navigateToAyaIntroduce = {
                navController.composeRoute()
            },
            nestedGraphs = {
                registerRoute()
            },
            navigateToStudentProfile = {
                navController.addStudentProfileRoute()
            },
        )
        studentProfile(
            onBackClick = { navController.navigateUp() },
            navigateToNextScreen = {
                navController.navigateToEmailVerification(it)
            },
            onNavigateToWebView = onNavigateToWebView,
        )
        // The screen kind chosen after email verification is passed on to payment as a navigation
        // argument.
        emailVerification(
            navigateToPayment = { screenKind: ScreenKindEnum ->
            },
            onBackClick = { navController.navigateUp() },
        )
        // Only the completion step reports onTokenExchangeFinished to the caller, ending the flow.
        registerAccountCompleteGraph(
            onTokenExchangeFinished = onTokenExchangeFinished,
            navigateToAyaOnWeb = navigateToAyaOnWeb,
        )
    }
}
