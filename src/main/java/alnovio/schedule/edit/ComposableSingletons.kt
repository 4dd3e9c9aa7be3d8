/*
 * Holds composable content lambdas as object properties, so each is created once and the same
 * instance is reused wherever it fills a button content slot or a title slot. Each one draws one
 * localized string with design-system typography and color.
 */
package alnovio.schedule.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object ComposableSingletons {
    /**
     * The RowScope receiver lets this be passed straight into a Row-based button's content slot.
     */
    val textButtonStartIcon: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.firstButtonLabel),
            style = TypographyTokens.labelStyle().copy(color = AccentColors.primary())
        )
    }

    val textButtonEndIcon: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondButtonLabel),
            style = TypographyTokens.labelStyle().copy(color = AccentColors.primary())
        )
    }

    val iconButtonLambda: @Composable () -> Unit =  {
        Text(
            text = stringResource(ResourceIds.titleLabel),
            style = TypographyTokens.titleStyle().copy(color = ChipColors.textColor())
        )
    }
}
