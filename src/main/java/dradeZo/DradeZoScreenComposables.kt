/*
 * Holds two reusable item bodies for a lazy list, built from design-system tokens and used to
 * separate items.
 */
package dradeZo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

internal object DradeZoScreenComposables {

    /**
     * Adds an empty gap as tall as the SIZE_8 spacing token.
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = Spacing.SIZE_8.size))
    }
    /**
     * Draws Border.Solid.size1 in the default text colour, with SIZE_8 top padding matching the
     * spacer's gap.
     */
    val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
        Border.Solid.size1(
            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
            color = TextColors.default,
        )
    }

}
