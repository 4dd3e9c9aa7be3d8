package app.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

/**
 * Written from its one caller (InnerNavBar): the bar's insets, title colour and background.
 * The bar keeps clear of the system bars at the top and sides and is drawn on no fill of its own,
 * so the screen's background pattern shows through.
 */
object NavBarTokens {
    @Composable
    fun windowInsets(): WindowInsets =
        WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)

    fun textColor(): Color = ElementaryColorPalette.textOnBackground

    /**
     * A transparent fill draws nothing, so the pattern behind shows; any opaque colour here would
     * hide it.
     */
    fun backgroundModifier(): Modifier = Modifier.background(Color.Transparent)
}
