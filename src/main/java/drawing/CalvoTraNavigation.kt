package drawing

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.elementary.ui.navigateToRoute
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraScreen as drawScreen

/**
 * 家族のお絵描き画面をナビゲーショングラフに追加する NavGraphBuilder のエクステンションメソッド
 *
 * @param onBack 戻る際の処理
 */
fun NavGraphBuilder.calvoTraScreen(
    onBack: () -> Unit
) {
    // This must be the same string that navigateToCalvoTra passes to the controller.
    composable(ROUTE) {
        drawScreen(
            onBack = onBack
        )
    }
}

/**
 * 家族のお絵描き画面に遷移する NavController のエクステンションメソッド
 */
fun NavController.navigateToCalvoTra() {
    navigateToRoute(ROUTE)
}

/**
 * The route is private, so screens enter only through navigateToCalvoTra and are registered
 * only through calvoTraScreen.
 */
private const val ROUTE = "family_drawing_route"
