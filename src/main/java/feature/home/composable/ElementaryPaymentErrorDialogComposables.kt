package feature.home.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.resources.DialogStrings

/**
 * Holds the dialog body as a ColumnScope lambda so the dialog frame supplies the column around it.
 */
object ElementaryPaymentErrorDialogComposables {
    /** Message text of the payment error dialog. */
    val paymentErrorDialog: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(
                DialogStrings.paymentErrorMessage,
            ),
            style = ElementaryRegularTextStyle.RegularSize24.copy(
                color = ElementaryColorPalette.swatch11,
                lineHeight = 1.7.em,
            ),
        )
    }
}
