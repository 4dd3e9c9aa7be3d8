/*
 * Holds three ready-made lazy-list item bodies for the study report section header: a title, a
 * description line and a divider. Each is a val typed @Composable LazyItemScope.() -> Unit, so a
 * caller can pass it straight to a LazyListScope item call. Because the object initialises them
 * once, the same lambda instance is reused.
 */
package norveVia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

internal object DrataViaComposables {
    val TitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.study_report_section_title),
            style = TypographyTokens.HEADING_2.copy(color = ContentColorTokens.High),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SIZE_24.size, start = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size),
        )
    }

    /**
     * Uses HEADING_2 like the title, and its SIZE_48 bottom padding is the gap before whatever
     * item follows the header.
     */
    val SubtitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.study_report_section_description),
            style = TypographyTokens.HEADING_2.copy(color = ContentColorTokens.High),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SIZE_8.size, start = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size, bottom = Spacing.SIZE_48.size),
        )
    }

    /**
     * Only this divider and the title carry SIZE_24 top padding, while all three items share
     * SIZE_16 side insets.
     */
    val DividerItem: @Composable LazyItemScope.() -> Unit = {
        Border.ThinSolid.apply(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SIZE_24.size, start = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size),
            color = TextColors.NormalVariant,
        )
    }
}
