/*
 * Renders the all-missions-completed block: a centred 160dp Lottie animation loaded from a raw
 * resource, then a centred title and a padded message below it. When shouldPlay is true, the
 * animated progress drives the frame, and the caller is told when progress sits at 0 and when it
 * reaches 1. When shouldPlay is false, the last frame is drawn still and neither callback is
 * launched.
 */
package missionList.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.ImageDrawables
import app.resources.ResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ShadowColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TextStyleTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
internal fun MissionListMissionAllCompleted(
  shouldPlay: Boolean,
  onAnimationStarted: () -> Unit,
  onAnimationEnded: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
  ) {
    val composition by rememberLottieComposition(
      LottieCompositionSpec.RawRes(ImageDrawables.missionAllCompletedAnimation)
    )
    // With default arguments this plays the composition once from 0f to 1f, starting as soon as
    // the composition has loaded.
    val progressState: LottieAnimationState = animateLottieCompositionAsState(composition)

    // The callbacks are only wired while shouldPlay is true, so a static render never reports
    // start or end.
    if (shouldPlay) {
      when (progressState.value) {
        // Progress is also 0f while the composition is still loading, so this may fire before any
        // frame is shown. LaunchedEffect keyed on Unit runs once each time this branch enters the
        // composition; it leaves when progress moves past 0f.
        0f -> {
          // アニメーションが始まったらコールバックを呼ぶ
          LaunchedEffect(Unit) {
            onAnimationStarted()
          }
        }
        // Once progress reaches 1f, this branch stays in the composition, so onAnimationEnded is
        // launched once rather than on every recomposition.
        1f -> {
          // アニメーションが終了したらコールバックを呼ぶ
          LaunchedEffect(Unit) {
            onAnimationEnded()
          }
        }
      }
    }

    // The lambda form reads progress at draw time; with shouldPlay false it is pinned at 1f, e.g.
    // the completed end frame.
    LottieAnimation(
      composition = composition,
      progress = { if (shouldPlay) progressState.value else 1f },
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .size(160.dp),
      contentScale = ContentScale.Inside,
    )

    Text(
      text = stringResource(ResourceIds.missionAllCompletedTitle),
      modifier = Modifier.fillMaxWidth(),
      style = TypographyTokens.title.copy(
        color = ShadowColors.text,
        textAlign = TextAlign.Center,
      ),
    )
    Text(
      text = stringResource(ResourceIds.missionAllCompletedMessage),
      modifier = Modifier.padding(top = Spacing.SIZE_16.size).fillMaxWidth(),
      style = TextStyleTokens.body.copy(
        color = ChipColors.text,
        textAlign = TextAlign.Center,
      ),
    )
  }
}
