/*
 * Describes one decoration that loops along a straight line from initialPos to targetPos, and
 * builds its X and Y animations on an InfiniteTransition supplied by the caller. Both axes take
 * their spec from createSpec with the same duration and delay. With matching easings the two
 * values move in step and trace a line; with different easings the path curves.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.LinearEasing

data class AnimatedElement(
  val initialPos: Offset,
  val targetPos: Offset,
  val animDurationMillis: Int,
  val animDelayMillis: Int,
  val drawableRes: Int
) {
  /**
   * The delay is part of the tween, so every cycle waits animDelayMillis before it moves. Restart
   * makes the value jump back to its initial value at the end of each cycle.
   */
  fun createSpec(easing: Easing): InfiniteRepeatableSpec<Float> = infiniteRepeatable(
    tween(
      animDurationMillis, animDelayMillis, easing
    ), RepeatMode.Restart
  )

  @Composable
  fun animationX(transition: InfiniteTransition, easing: Easing = LinearEasing): State<Float> {
    return transition.animateFloat(
      initialValue = initialPos.x,
      targetValue = targetPos.x,
      animationSpec = createSpec(easing),
      label = "element_animation_x"
    )
  }

  @Composable
  fun animationY(transition: InfiniteTransition, easing: Easing = LinearEasing): State<Float> {
    return transition.animateFloat(
      initialValue = initialPos.y,
      targetValue = targetPos.y,
      animationSpec = createSpec(easing),
      label = "element_animation_y"
    )
  }
}
