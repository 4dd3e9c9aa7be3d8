/*
 * Provides the heading and description rows of a mission settings lazy list as item lambdas that
 * read their text from DialogStrings. Both rows fill the list width and copy a shared
 * design-system text style, overriding only color, alignment and line height. The description also
 * adds vertical padding, so the gap below it (space32) is larger than the gap above it (space20).
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import B.LazyItemScope
import N0.stringResource
import U.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import c1.TextAlign
import e1.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.DialogStrings

internal object MissionSettingsComposables {
    /**
     * Bold size-32 text with a 1.5em line height; because this is a val, the same lambda object is
     * reused wherever it is passed as a list item.
     */
    val MissionSettingsTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(DialogStrings.missionSettingsTitle),
            modifier = Modifier.fillMaxWidth(),
            style =
                ElementaryBoldTextStyle.boldSize32.copy(
                    color = ElementaryColorPalette.swatch30,
                    textAlign = TextAlign.a(),
                    lineHeight = 1.5.em,
                ),
        )
    }

    val MissionSettingsDescription: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(DialogStrings.missionSettingsDescription),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = SpacingTokens.space20,
                        bottom = SpacingTokens.space32,
                    ),
            style =
                ElementaryRegularTextStyle.regularSize24.copy(
                    color = ElementaryColorPalette.swatch11,
                    textAlign = TextAlign.a(),
                    lineHeight = 1.7.em,
                ),
        )
    }
}
