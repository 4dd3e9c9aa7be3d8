/*
 * Lays out a completion message as one composable lambda that receives inner padding and fills the
 * remaining space with a vertical column. The column shows a title text, then a Lottie animation
 * loaded from a raw resource, then a bold text. Both texts take their base style from
 * design-system typography tokens and replace only the colour with ChipColors.eventDate(). The
 * animation's composition is the only state involved; it is remembered across recompositions and
 * read through a delegated property.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.resources.ImageDrawables
import app.resources.ResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.BoldTypography as BoldTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Storing the lambda in an object property means every reader of lambda1 gets the same instance
 * rather than a new lambda on each access.
 */
internal object AccountRegisterCompleteContentSingletons {
    /**
     * The inner padding is applied before fillMaxSize, so the column fills only the area left
     * inside that padding, not the whole parent.
     */
    val lambda1 =
        @Composable { innerPadding: PaddingValues ->
            Column(
                modifier =
                    Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The SIZE_48 top gap and the SIZE_16 horizontal inset are applied as two separate
                // padding modifiers, and their effects add up in order.
                Text(
                    text = stringResource(ResourceIds.common_subtitle1_l_c6),
                    modifier =
                        Modifier
                            .padding(top = Spacing.SIZE_48.size)
                            .padding(horizontal = Spacing.SIZE_16.size),
                    style =
                        TypographyTokens
                            .Title()
                            .copy(color = ChipColors.eventDate()),
                )
                // rememberLottieComposition returns a State whose value is null until the raw
                // resource has been parsed, and the delegate makes this lambda recompose when it
                // arrives.
                val composition by
                    rememberLottieComposition(
                        LottieCompositionSpec.RawRes(ImageDrawables.paydayCdA_2),
                    )
                // ContentScale.None draws the animation at its own size without scaling it to the
                // bounds. align(CenterHorizontally) overrides the column's Start alignment for
                // this child only.
                LottieAnimation(
                    composition = composition,
                    modifier =
                        Modifier
                            .padding(vertical = Spacing.SIZE_16.size)
                            .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.None,
                )
                // The style comes from a different token set than the first text (the bold title),
                // but the colour override is the same, so the two texts match in colour and differ
                // in weight.
                Text(
                    text = stringResource(ResourceIds.common_subtitle2_l_d6),
                    modifier =
                        Modifier
                            .padding(top = Spacing.SIZE_40.size)
                            .padding(horizontal = Spacing.SIZE_16.size),
                    style =
                        BoldTypographyTokens
                            .title
                            .copy(color = ChipColors.eventDate()),
                )
            }
        }
}
