/*
 * Renders a dialog footer from a DialogButtons value. With no buttons it draws only a 32-token
 * spacer. With buttons it draws a white surface holding a centered row of large buttons: any
 * negative buttons come first as outlined buttons, then one filled positive button. All of these
 * buttons share the width given by buttonWidth. hasSpacing only switches the surface's shadow
 * elevation between 16dp and 0dp.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.elementary.widgets.MainButton
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * ダイアログのボタンのフォーマット
 */
@Composable
fun footerButtons(
    property: DialogButtons,
    hasSpacing: Boolean,
    modifier: Modifier = Modifier
) {
    // Any other DialogButtons subtype falls to the else branch and draws nothing, not even a
    // spacer.
    when (property) {
        is DialogButtons.NoButton -> {
            Spacer(modifier = Modifier.height(SpacingTokens.space32))
        }
        is DialogButtons.Buttons -> {
            Surface(
                color = Color.White,
                shadowElevation = if (hasSpacing) 16.dp else 0.dp
            ) {
                // The caller's modifier goes on this Box rather than the Surface, with the footer
                // padding chained after it, so it applies inside the white background.
                Box(
                    modifier = modifier.padding(top = SpacingTokens.space40, bottom = SpacingTokens.footerBottomPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.buttonSpacing)
                    ) {
                        // A null or empty negative list leaves the positive button alone in the
                        // row; several negatives are each placed before it, spaced by
                        // buttonSpacing.
                        property.negativeButtons?.forEach {
                            MainButton(
                                text = it.text,
                                size = MainButton.Size.Large,
                                style = MainButton.Style.Outlined,
                                onClick = it.onClick,
                                widthSpec = property.buttonWidth
                            )
                        }
                        // Only the positive button receives an enabled flag; the negative buttons
                        // rely on MainButton's default for that parameter.
                        MainButton(
                            text = property.positiveButton.text,
                            size = MainButton.Size.Large,
                            style = MainButton.Style.Filled,
                            onClick = property.positiveButton.onClick,
                            widthSpec = property.buttonWidth,
                            enabled = property.positiveButton.enabled
                        )
                    }
                }
            }
        }
        else -> {
            // Do nothing.
        }
    }
}
