/*
 * Lays out a dialog's body as a vertical column: an optional styled title, a spacer below it, then
 * caller-supplied content drawn in the same Column scope. The default variant takes both column
 * and text alignment from the style's alignment. The parents variant always centers, and places a
 * setting-with-parent banner and a 32-token spacer above the title. Both variants override the
 * title style with the same color and a 1.5em line height.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.SettingWithParentBannerVariant
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import app.designsystem.SettingWithParentBanner

/**
 * 本文のフォーマット
 */
object DialogBodies {
    /**
     * タイトルを上部にもつ
     */
    @Composable
    fun defaultBody(
        property: DialogTitleStyle.DefaultStyle,
        modifier: Modifier = Modifier
    ) {
        // Column alignment and the title's textAlign both come from property.alignment, so the
        // block and the text lines inside it line up the same way.
        Column(
            horizontalAlignment = property.alignment.horizontalAlignment,
            modifier = modifier
        ) {
            // With a null title, neither the text nor its spacer is drawn, so the content starts
            // at the top of the column.
            property.title?.let {
                Text(
                    text = it.text,
                    style = it.style.textStyle().copy(
                        color = ElementaryColorPalette.Swatch30,
                        textAlign = property.alignment.textAlign,
                        lineHeight = 1.5.em
                    )
                )
                Spacer(modifier = Modifier.height(SpacingTokens.titleSpacing))
            }
            // Content runs with this Column scope as receiver, so its children stack below the
            // title and follow the column's horizontal alignment.
            property.content(this)
        }
    }

    /**
     * 保護者向けのダイアログフォーマット
     */
    @Composable
    fun parentsBody(
        property: DialogTitleStyle.ParentsStyle,
        modifier: Modifier = Modifier
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {
            // The banner and the spacer below it are drawn whether or not a title is set.
            SettingWithParentBanner(
                variant = SettingWithParentBannerVariant.Normal
            )
            Spacer(modifier = Modifier.height(SpacingTokens.space32))
            property.title?.let {
                Text(
                    text = it.text,
                    style = it.style.textStyle().copy(
                        color = ElementaryColorPalette.Swatch30,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.5.em
                    )
                )
                Spacer(modifier = Modifier.height(SpacingTokens.titleSpacing))
            }
            property.content(this)
        }
    }
}
