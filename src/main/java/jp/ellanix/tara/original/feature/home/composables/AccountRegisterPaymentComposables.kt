/*
 * Holds two composable lambdas, and each one draws a single small label. Both use 10sp token text
 * in the label foreground colour, with SIZE_8 horizontal and SIZE_4 vertical padding. They differ
 * only in which header string resource they show.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object AccountRegisterPaymentComposables {
    /**
     * It is kept as a value rather than a function, so callers can pass it directly as slot
     * content.
     */
    val contentLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.home_header_primary_label),
            modifier = Modifier.padding(
                horizontal = Spacing.SIZE_8.size,
                vertical = Spacing.SIZE_4.size,
            ),
            style = TypographyTokens.textStyle(10.sp).copy(color = ColorPalette.labelForeground),
        )
    }
    /**
     * The styling is the same as contentLambda, with the secondary header string in place of the
     * primary one, so a style change must be made in both.
     */
    val homeHeaderLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.home_header_secondary_label),
            modifier = Modifier.padding(
                horizontal = Spacing.SIZE_8.size,
                vertical = Spacing.SIZE_4.size,
            ),
            style = TypographyTokens.textStyle(10.sp).copy(color = ColorPalette.labelForeground),
        )
    }
}
