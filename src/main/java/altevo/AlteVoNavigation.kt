/*
 * Registers the guide screen as a navigation destination under the route constant, passing along
 * the start callback.
 */
package altevo

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

val route = "school_select_guide"

fun NavGraphBuilder.alteVo(onStartClick: () -> Unit) {
    composable(altevo.route) {
        AlteVoScreen(
            onStartClicked = onStartClick,
        )
    }
}
