/*
 * Keeps two composable lambdas as object-level values, so each call site gets the same instance.
 * One draws the close icon with no content description. The other renders the junior-high upsell
 * screen.
 */
package upsell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.student.feature.upsell.UpsellScreen

internal object UpsellScreenSingletons {
    val closeIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = JuniorHighIcon.close_modal_screen),
            contentDescription = null
        )
    }

    /**
     * The window size class is calculated from the enclosing box's current maxWidth and maxHeight.
     * Because of this, it follows the space the box actually has.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    val boxContentLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        UpsellScreen(
            ScreenKindEnum.junior_high,
            WindowSizeClass.calculateFromSize(DpSize(maxWidth, maxHeight)).a()
        )
    }
}
