/*
 * Shows a finish screen inside `JuniorHighScaffold`: a title, a Lottie animation, a message and a
 * close button pinned to the bottom. The screen keeps no state. Its only output is the `onClose`
 * callback, which the button calls, so the caller decides what closing does.
 */
package complete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.elbetia.JuniorHighScaffold
import app.resources.RawResourceIds
import app.resources.ResourceIds
import app.ui.button.MainButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as ParagraphTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
internal fun AlnoVioGalsaFenCompleteScreen(
    onClose: () -> Unit,
) {
    // `innerPadding` from the scaffold is applied to the column so the content stays clear of the
    // scaffold's own areas.
    JuniorHighScaffold { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top padding of 48 and the side padding of 16 are chained, so the title is inset
            // on three sides but not below.
            Text(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_48.size)
                    .padding(horizontal = Spacing.SIZE_16.size),
                text = stringResource(ResourceIds.galsaFenCompleteTitle),
                style = TypographyTokens.heading
                    .copy(color = ChipColors.text),
            )
            // `composition` is null while the raw resource loads, and the animation draws nothing
            // until it is ready; `remember` keeps it across recompositions.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(RawResourceIds.galsaFenCompleteAnimation),
            )
            // `align` here overrides the column's `Alignment.Start` for this child only, centring
            // the animation while the texts stay left-aligned.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .padding(vertical = Spacing.SIZE_16.size)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth,
            )
            // `ParagraphTypographyTokens` is an import alias of the same `TypographyTokens`
            // object, so this uses its `body` style.
            Text(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_40.size)
                    .padding(horizontal = Spacing.SIZE_16.size),
                text = stringResource(ResourceIds.galsaFenCompleteMessage),
                style = ParagraphTypographyTokens.body
                    .copy(color = ChipColors.text),
            )
            // The weighted spacer takes all the height left in the column, which pushes the
            // divider and button to the bottom on any screen height.
            Spacer(modifier = Modifier.weight(weight = 1f))
            Dividers.Horizontal.Line(color = BorderColors.primary)
            // The box gives the button area its own background colour, separated from the content
            // above by the divider.
            Box(
                modifier = Modifier
                    .background(color = InfoColors.background),
            ) {
                // The button fills the width minus 16 of padding on every side, and a tap only
                // forwards to `onClose`.
                MainButton.Primary.Large(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.SIZE_16.size),
                    label = stringResource(ResourceIds.close),
                    onClick = onClose,
                )
            }
        }
    }
}
