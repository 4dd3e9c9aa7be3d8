/*
 * Connects the web registration screen to Compose navigation: the NavController extension pushes a
 * typed route holding a ScreenKindEnum, and the registered destination hands that value and both
 * callbacks to the screen.
 */
package jp.ellanix.tara.student.feature.registerAccount.registerOnWeb

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import app.elementary.ui.navigateTo
import ui.AmazonAccountRegisterOnWebScreen

fun NavController.addAmazonAccountRegisterOnWebRoute(screenKindEnum: ScreenKindEnum) {
    navigateTo(AmazonAccountRegisterOnWebRoute(screenKindEnum))
}

fun NavGraphBuilder.registerOnWeb(
    onBackClick: () -> Unit,
    onNavigateToLogin: () -> Unit
) {
    composable<AmazonAccountRegisterOnWebRoute> {
        // Rebuilds the route from the back-stack arguments to recover the ScreenKindEnum that was
        // pushed.
        val route = it.toRoute<AmazonAccountRegisterOnWebRoute>()
        AmazonAccountRegisterOnWebScreen(
            route.screenKindEnum,
            onBackClick,
            onNavigateToLogin
        )
    }
}
