/*
 * Holds three fixed composable lambdas with a LazyItemScope receiver, so each can serve as lazy
 * list item content: a padded divider, a centered note and a vertical gap. They keep no state and
 * read only design-system tokens and one string resource.
 */
package app.mitavo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * As an object, its lambdas are created once and the same instances are reused wherever they are
 * referenced.
 */
internal object AlnoVioComposableSingletons {
    // Divider line, padded on every side except the bottom.
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Border.Solid.size1(
            Modifier
                .padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size
                )
                .fillMaxWidth(),
            TextColors.primary
        )
    }

    /**
     * Copying the body style with only the color changed keeps every other body setting, and the
     * text uses the 32 spacing token above and below and the 16 token at the sides.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(vertical = Spacing.SIZE_32.size, horizontal = Spacing.SIZE_16.size)
                .fillMaxWidth(),
            text = stringResource(ResourceIds.alnoVioNote),
            textAlign = TextAlign.Center,
            style = TypographyTokens.body.copy(color = ChipColors.secondary)
        )
    }

    /**
     * Adds a gap whose height is the 16 spacing token, with no width set.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Spacing.SIZE_16.size))
    }
}
