/*
 * Holds three composable content lambdas with a LazyItemScope receiver, so each can be passed as
 * the body of a lazy-list item. Two of them draw centered full-width text with 16-step vertical
 * spacing, followed by a full-width divider in the divider color. The third draws only a divider,
 * in the alternate divider color.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TextStyleTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * As an object, each lambda is created once and shared by every caller that reads it.
 */
object ComposableSingletons {
    /**
     * Because the properties are var, any code can replace a lambda; the change only affects reads
     * made after the assignment. The title is centered through the Text's textAlign parameter over
     * the width that fillMaxWidth gives it.
     */
    var `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            stringResource(ResourceIds.stickyHeaderTitle),
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfaceColors.headerBackground)
                .padding(vertical = Spacing.SIZE_16.size),
            textAlign = TextAlign.Center,
            style = TypographyTokens.heading.copy(
                color = ChipColors.headerText
            )
        )
        Border.Solid.size1(
            Modifier
                .fillMaxWidth(),
            color = TextColors.divider
        )
    }

    /**
     * Here the centering is set inside the copied body style rather than as a Text parameter, with
     * the same result of a centered line across the full width.
     */
    var `lambda-2`: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.listDescription),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.SIZE_16.size),
            style = TextStyleTokens.body.copy(
                color = ChipColors.bodyText,
                textAlign = TextAlign.Center
            )
        )
        Border.Solid.size1(
            Modifier
                .fillMaxWidth(),
            color = TextColors.divider
        )
    }

    /**
     * Only the divider is drawn here, in the alternate divider color rather than the color the
     * other two lambdas use.
     */
    var `lambda-3`: @Composable (LazyItemScope.() -> Unit) = {
        Border.Solid.size1(
            Modifier
                .fillMaxWidth(),
            color = TextColors.alternateDivider
        )
    }
}
