/*
 * Holds composable lambdas for the move-to-parent-drawing step. The first draws the Kikumaru
 * character as dialog body content. The second renders MoveToParentDrawingStepDialog with empty
 * callbacks, so its buttons do nothing.
 */
package calvotra

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elementary.ui.drawKikumaru
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern
import androidx.compose.foundation.layout.ColumnScope as DialogContentScope

/**
 * MoveToParentDrawingStepDialog passes lambda1 directly as its body content, so changing its
 * receiver type breaks that call.
 */
internal object MoveToParentDrawingComposables {
    // Character shown in the dialog body.
    val lambda1: @Composable DialogContentScope.() -> Unit = {
        val modifier = Modifier
            .i(280.dp)
            .f()

        drawKikumaru(
            pattern = KikumaruPattern.PATTERN_1_14,
            variant = CharacterVariant.WholeBody,
            modifier = modifier,
        )
    }

    // Dialog with no-op callbacks.
    val lambda2: @Composable () -> Unit = {
        MoveToParentDrawingStepDialog(
            onDismiss = {
            },
            onMoveClicked = {
            },
        )
    }
}
