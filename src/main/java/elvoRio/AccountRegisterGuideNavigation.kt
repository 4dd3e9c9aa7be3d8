/*
 * Registers the guide route in a navigation graph and forwards both callbacks unchanged to the
 * logging screen.
 */
package elvoRio

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import jp.ellanix.tara.student.feature.registerAccount.guide.AccountRegisterGuideNavigationRoute

fun NavGraphBuilder.registerGuideGraph(
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    composable<AccountRegisterGuideNavigationRoute> {
        screen(onNextClick, onBackClick)
    }
}
