/*
 * Registers the student profile destination in the navigation graph and provides the NavController
 * call that opens it; the route carries no arguments, so the screen gets only the graph builder's
 * callbacks.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateTo

fun NavController.addStudentProfileRoute() {
    // StudentProfileRoute is a data object, so every push uses the same instance.
    navigateTo(StudentProfileRoute)
}

fun NavGraphBuilder.studentProfile(
    onBackClick: () -> Unit,
    navigateToNextScreen: (String) -> Unit,
    onNavigateToWebView: (String) -> Unit,
) {
    composable<StudentProfileRoute> { backStackEntry ->
        AccountRegisterStudentProfileScreen(
            navigateToNextScreen = navigateToNextScreen,
            onBackClick = onBackClick,
            onNavigateToWebView = onNavigateToWebView,
        )
    }
}
