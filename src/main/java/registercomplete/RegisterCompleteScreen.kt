/*
 * Lays out a title, a Lottie animation, a description and a bottom primary button in one Column
 * inside JuniorHighScaffold, padded by the scaffold's inner padding. The screen keeps no state of
 * its own, and its only action goes back to the caller through onNextClick.
 */
package registercomplete

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import app.ui.button.MainButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors as BackgroundColor
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens as BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.BorderColors as BorderColor
import jp.ellanix.tara.original.common.designSystem.token.Dividers as Separator
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors as TextColor
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TitleTypography
import resources.R
import app.elbetia.JuniorHighScaffold

@Composable
internal fun RegisterCompleteScreen(
    onNextClick: () -> Unit
) {
    JuniorHighScaffold { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
        ) {
            // The padding is start 16, top 48, end 16 and bottom 0, so the title has side margins
            // and a gap above it but none below.
            Text(
                text = stringResource(id = R.string.htm_activation_complete),
                modifier = Modifier.padding(Spacing.SIZE_16.size, Spacing.SIZE_48.size, Spacing.SIZE_16.size, 0.dp),
                style = TitleTypography.title().copy(
                    color = TextColor.primary(),
                )
            )
            // rememberLottieComposition loads the raw resource asynchronously and keeps it across
            // recompositions. Until loading finishes, composition is null and the animation draws
            // nothing.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ht2m_mask_check))
            // ContentScale.None draws the animation at its own size without scaling it, and
            // CenterHorizontally centres it in the Column.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.padding(0.dp, Spacing.SIZE_48.size, 0.dp, 0.dp).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.None,
            )
            Text(
                text = stringResource(id = R.string.htm_complete_description),
                modifier = Modifier.padding(Spacing.SIZE_16.size, Spacing.SIZE_48.size, Spacing.SIZE_16.size, 0.dp),
                style = BodyTypography.body().copy(
                    color = TextColor.primary(),
                )
            )
            // The weight makes this spacer take whatever height the other children leave. When the
            // scaffold's height is bounded, this holds the divider and button at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Separator.Horizontal.Line(color = BorderColor.primary())
            Box(
                modifier = Modifier.background(BackgroundColor.primary()),
            ) {
                // fillMaxWidth comes before padding, so the button spans the full width less 16 on
                // every side, drawn over the Box's primary background.
                MainButton.Primary.Medium(
                    modifier = Modifier.fillMaxWidth().padding(Spacing.SIZE_16.size),
                    label = stringResource(id = R.string.common_display_next),
                    onClick = onNextClick,
                )
            }
        }
    }
}
