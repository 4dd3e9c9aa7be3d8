/*
 * Holds five fixed parts of the home screen's lazy list, each an object with a parameterless
 * render extension on LazyItemScope. Each part also has a matching top-level lambda that can be
 * handed straight to a lazy list as item content. Because the lambdas are top-level vals, each is
 * a single instance reused wherever it is passed. Only string resources and design tokens feed the
 * output, so each part always draws the same layout.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * The with block puts the object in scope as dispatch receiver while LazyItemScope stays the
 * extension receiver, which calling a member extension like render requires.
 */
internal val spacedDividerLambda: @Composable LazyItemScope.() -> Unit = { with(SpacedDividerItem) { render() } }
internal val paddedSpacerLambda: @Composable LazyItemScope.() -> Unit = { with(PaddedSpacerItem) { render() } }
internal val textLambda: @Composable LazyItemScope.() -> Unit = { with(TextItem) { render() } }
internal val dividerLambda: @Composable LazyItemScope.() -> Unit = { with(DividerItem) { render() } }
internal val labelTextLambda: @Composable LazyItemScope.() -> Unit = { with(LabelTextItem) { render() } }

internal object SpacedDividerItem {
    @Composable
    fun LazyItemScope.render() {
        // It uses 24 padding on start, top and end, wider than DividerItem's 16, and has no bottom
        // padding.
        Border.Solid.size1(
            modifier = Modifier
                .padding(
                    start = Spacing.SIZE_24.size,
                    top = Spacing.SIZE_24.size,
                    end = Spacing.SIZE_24.size,
                ),
            color = TextColors.border,
        )
    }
}

internal object PaddedSpacerItem {
    @Composable
    fun LazyItemScope.render() {
        // It draws HomeAlnoVioFinishedInThisWeek inset 16 horizontally rather than an empty
        // spacer.
        HomeAlnoVioFinishedInThisWeek(
            modifier = Modifier
                .padding(horizontal = Spacing.SIZE_16.size),
        )
    }
}

internal object TextItem {
    @Composable
    fun LazyItemScope.render() {
        // Padding comes before fillMaxSize, so the centered text fills the item minus 16 on each
        // side and 64 above and below.
        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_64.size)
                .fillMaxSize(),
            text = stringResource(ResourceIds.homeMessage),
            style = TypographyTokens.textStyle.copy(color = InfoColors.subtle, textAlign = TextAlign.Center),
        )
    }
}

internal object DividerItem {
    @Composable
    fun LazyItemScope.render() {
        // Same layout as SpacedDividerItem but with a 16 inset on start, top and end.
        Border.Solid.size1(
            modifier = Modifier
                .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size),
            color = TextColors.border,
        )
    }
}

internal object LabelTextItem {
    @Composable
    fun LazyItemScope.render() {
        // The label uses labelStyle in the primary info color and sits 24 below the previous item,
        // inset 16 on each side.
        Text(
            modifier = Modifier.padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_24.size,
                end = Spacing.SIZE_16.size,
            ),
            text = stringResource(ResourceIds.homeSectionLabel),
            style = TypographyTokens.labelStyle.copy(color = InfoColors.primary),
        )
    }
}
