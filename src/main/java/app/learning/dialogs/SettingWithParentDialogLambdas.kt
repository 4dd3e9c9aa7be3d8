/*
 * Holds composable content lambdas as values of one object. Each access returns the same lambda
 * instance, so SettingWithParentDialog passes that instance as its body and does not create a new
 * one on each call.
 */
package app.learning.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elementary.ui.drawKikumaru
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern

/** Lambdas (Compose content lambdas) for SettingWithParentDialog. */
internal object SettingWithParentDialogLambdas {

    /**
     * width(280.dp) comes before fillMaxWidth in the chain, so the illustration fills only that
     * fixed 280 dp width.
     */
    val illustrationLambda: @Composable ColumnScope.() -> Unit = {
        drawKikumaru(
            pattern = KikumaruPattern.PATTERN_1_16,
            variant = CharacterVariant.UpperBody,
            modifier = Modifier
                .width(280.dp)
                .fillMaxWidth()
        )
    }

    val buttonsLambda: @Composable () -> Unit = {
        SettingWithParentDialog(
            onDismissSettingWithParentDialog = {},
            onClickPositiveButton = {}
        )
    }
}
