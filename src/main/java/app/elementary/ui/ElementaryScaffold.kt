/*
 * Builds a screen shell: a solid palette colour fills the screen, an optional subject pattern
 * image sits at the top, and a header slot is stacked above a content slot. The content slot
 * receives padding made from the navigation bar insets plus fixed side and bottom spacing, and it
 * must apply that padding itself. A subject code extension chooses the pattern.
 */
package app.elementary.ui

import app.logging.Logger
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.BackgroundPattern
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Box stacks its children, so the content is drawn over the pattern image, not below it.
 */
@Composable
private fun Background(
    pattern: BackgroundPattern? = null,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ElementaryColorPalette.swatch36),
        contentAlignment = Alignment.TopStart
    ) {
        // A null pattern leaves only the flat colour; otherwise the image is scaled to full width,
        // keeps its aspect ratio and stays pinned to the top.
        if (pattern != null) {
            Image(
                painter = painterResource(pattern.patternRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.FillWidth
            )
        }
        content()
    }
}

/**
 * 背景パターンの上にヘッダーとコンテンツを表示するScaffold
 *
 * [header] ScaffoldのtopBarに表示するスロット
 * [content] Scaffoldのbody contentに表示するスロット。paddingValuesはパスが必要
 */
@Composable
fun ElementaryScaffold(
    pattern: BackgroundPattern?,
    header: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Only the content gets inset padding. For example, a 48dp navigation bar gives 48dp plus
    // space20 at the bottom, and 20dp plus any side inset on the left and right, because add sums
    // the two insets.
    Background(pattern) {
        Column {
            header()
            content(
                WindowInsets.navigationBars
                    .add(
                        WindowInsets(
                            left = 20.dp,
                            right = 20.dp,
                            bottom = SpacingTokens.space20
                        )
                    )
                    .asPaddingValues()
            )
        }
    }
}

/**
 * Maps each known subject code to the pattern with the same name.
 */
fun ElementarySubjectCode.toBackgroundPattern(): BackgroundPattern {
    return when (this) {
        ElementarySubjectCode.ARITHMETIC -> BackgroundPattern.ARITHMETIC
        ElementarySubjectCode.JAPANESE -> BackgroundPattern.JAPANESE
        ElementarySubjectCode.SCIENCE -> BackgroundPattern.SCIENCE
        ElementarySubjectCode.SOCIETY -> BackgroundPattern.SOCIETY
        // An unknown code is reported instead of thrown, and the arithmetic pattern is drawn so
        // the screen still renders.
        ElementarySubjectCode.UNKNOWN__ -> {
            Logger.report(IllegalStateException("ElementarySubjectCode is unknown"))
            BackgroundPattern.ARITHMETIC
        }
    }
}
