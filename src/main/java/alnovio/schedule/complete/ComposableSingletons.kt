/*
 * Holds the body of the registration-complete screen as one stored composable lambda, so every use
 * shares the same instance instead of building a new one. The lambda takes the inner padding the
 * scaffold supplies and stacks three horizontally centred items: a title, a Lottie animation
 * loaded from a raw resource, and a message. Both texts use the chip text colour.
 */
package alnovio.schedule.complete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ImageDrawables
import app.resources.ResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

internal object ComposableSingletons {

    /**
     * The order of the padding modifiers matters: the inner padding goes first, then fillMaxSize,
     * then the SIZE_16 side margin, so the margins sit inside the area the scaffold leaves free.
     */
    val content: @Composable (innerPadding: PaddingValues) -> Unit = { innerPadding ->
        val spacing: Spacing = Spacing.SIZE_48
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(horizontal = Spacing.SIZE_16.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(ResourceIds.alnoVioScheduleRegisterCompleteTitle),
                style = TypographyTokens.titleStyle.copy(color = ChipColors.textColor),
                modifier = Modifier.padding(top = spacing.size),
            )

            // The composition loads asynchronously and is null until it is ready; the delegate
            // recomposes this block when it arrives, and LottieAnimation draws nothing while it is
            // null.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(ImageDrawables.alnoVioScheduleRegisterCompleteAnimation)
            )
            // Vertical padding of the same SIZE_48 spacing used above the title leaves equal gaps
            // between the title, the animation and the message. ContentScale.None draws the
            // animation at its own size inside the 96 dp box, without scaling it.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .padding(vertical = spacing.size)
                    .size(96.dp),
                contentScale = ContentScale.None,
            )

            Text(
                text = stringResource(ResourceIds.alnoVioScheduleRegisterCompleteMessage),
                style = ContentColorTokens.bodyStyle.copy(color = ChipColors.textColor),
            )
        }
    }
}
