/*
 * Holds the app's spacing scale as dp constants from 4 to 60, and gives role names (paddings,
 * gaps, screen margins) as getters that each return one step of that scale. Changing a step
 * therefore moves every role that points at it.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.ui.unit.dp

/**
 * Readable twin of SpacingTokens.java (decompiled, written against minified Compose names; kept out
 * of the build): the same spacing values in dp, plus the names its callers read them under.
 */
object SpacingTokens {
    /**
     * Returns the object itself, for callers that reach the tokens through an instance rather than
     * through the object name.
     */
    val instance get() = this
    val space4 = 4.dp
    val space8 = 8.dp
    val space12 = 12.dp
    val space16 = 16.dp
    val space20 = 20.dp
    val space24 = 24.dp
    val space28 = 28.dp
    val space32 = 32.dp
    val space40 = 40.dp
    val space44 = 44.dp
    val space48 = 48.dp
    val space52 = 52.dp
    val space56 = 56.dp
    val space60 = 60.dp

    /**
     * Each alias is a getter, not a stored copy, so it reads its step on every access; for
     * example, rowSpacing, stampItemSpacing and buttonVerticalPadding all follow space12.
     */
    val Padding4 get() = space4
    val Padding8 get() = space8
    val Padding12 get() = space12
    val Padding16 get() = space16
    val small get() = space8
    val medium get() = space16
    val large get() = space24
    val arrowSpacing get() = space4
    val iconSpacing get() = space8
    val titleSpacing get() = space8
    val rowGap get() = space8
    val columnGap get() = space8
    val rowSpacing get() = space12
    val stampItemSpacing get() = space12
    val itemSpacing get() = space16
    val buttonSpacing get() = space16
    val buttonVerticalPadding get() = space12
    val contentPadding get() = space16
    val horizontalPadding get() = space16
    val verticalPadding get() = space16
    val listVerticalPadding get() = space16
    val screenHorizontal get() = space24
    val dialogPadding get() = space24
    val topSpace get() = space24
    val gridTop get() = space24
    val footerBottomPadding get() = space24
}
