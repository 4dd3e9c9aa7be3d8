/*
 * Shows a modal dialog with a title, a message and one or two small text buttons inside a rounded,
 * elevated surface. The caller supplies the texts and the button actions, and each button runs its
 * action and then plays the normal elementary sound effect. Back press and taps outside do not
 * dismiss it, so closing depends on what the button actions do.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.elementary.widgets.TextButton
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.atoms.TextButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import s0.t0_2

@Composable
fun InnerSimpleDialog(
    title: String,
    message: String,
    positiveButtonProperty: ElementaryDialogButtonProperty,
    negativeButtonProperty: ElementaryDialogButtonProperty? = null,
    onDismiss: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the content choose its own width. The column caps
    // that width at DialogMaxWidth instead of using the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        // The sound effector is read from the composition local inside the Dialog content, and
        // both click lambdas capture this same instance.
        val soundEffector = SoundEffectorProvider.current
        Surface(
            shape = RoundedCornerShape(RadiusTokens.radiusXl),
            color = t0_2.b.f(),
            shadowElevation = 20.dp,
        ) {
            // Padding comes before widthIn, so DialogMaxWidth limits only the inner content. The
            // surface can therefore be up to DialogMaxWidth plus twice space16 wide.
            Column(
                modifier = Modifier
                    .padding(
                        top = SpacingTokens.space16,
                        bottom = SpacingTokens.space20,
                    )
                    .padding(horizontal = SpacingTokens.space16)
                    .widthIn(max = DialogMaxWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title and message align to the start, overriding the column's default of
                // centring its children.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Start),
                    style = ElementaryBoldTextStyle.boldSize20.copy(
                        color = ElementaryColorPalette.swatch34,
                        lineHeight = 1.5.em,
                    ),
                )
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(top = SpacingTokens.space20)
                        .align(Alignment.Start),
                    style = ElementaryRegularTextStyle.regularSize16.copy(
                        color = ElementaryColorPalette.bodyText,
                        lineHeight = 1.7.em,
                    ),
                )
                // IntrinsicSize.Max sizes the row to the widest intrinsic width of its buttons,
                // and the row aligns to the end. The offset then moves the drawn buttons right by
                // space24, past the column's horizontal padding, without changing the laid-out
                // size.
                Row(
                    modifier = Modifier
                        .padding(top = SpacingTokens.space24)
                        .width(IntrinsicSize.Max)
                        .align(Alignment.End)
                        .offset(x = SpacingTokens.space24),
                ) {
                    // The negative button is optional, and when present it is placed first, so the
                    // positive button always sits at the end.
                    negativeButtonProperty?.let {
                        TextButton(
                            text = it.text,
                            onClick = {
                                it.onClick()
                                soundEffector.play(SoundEffect.ELEMENTARY_NORMAL)
                            },
                            size = TextButton.Size.Small
                        )
                    }
                    // The action runs before the sound, so if onClick throws, no sound plays.
                    TextButton(
                        text = positiveButtonProperty.text,
                        onClick = {
                            positiveButtonProperty.onClick()
                            soundEffector.play(SoundEffect.ELEMENTARY_NORMAL)
                        },
                        size = TextButton.Size.Small
                    )
                }
            }
        }
    }
}
