/*
 * Creates one random falling leaf. It picks a drawable, a start X, a fall time scaled by the
 * leaf's size and the fall distance, a start delay and a tilt. Distances are converted from dp to
 * pixels with the current density, so the offsets are in px. Each call draws fresh random values.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import kotlin.random.nextInt
import resources.StringResourceIdsExtra

data class AnimatedLeaf(
  val element: AnimatedElement,
  val rotationDegree: Float
) {
  companion object {
    /**
     * Fifteen entries that cycle through the sizes L, M and S, so a random pick lands on each size
     * one time in three.
     */
    private val leaves = listOf(
      Leaf(StringResourceIdsExtra.leaf1, LeafSize.L),
      Leaf(StringResourceIdsExtra.leaf2, LeafSize.M),
      Leaf(StringResourceIdsExtra.leaf3, LeafSize.S),

      Leaf(StringResourceIdsExtra.leaf4, LeafSize.L),
      Leaf(StringResourceIdsExtra.leaf5, LeafSize.M),
      Leaf(StringResourceIdsExtra.leaf6, LeafSize.S),

      Leaf(StringResourceIdsExtra.leaf7, LeafSize.L),
      Leaf(StringResourceIdsExtra.leaf8, LeafSize.M),
      Leaf(StringResourceIdsExtra.leaf9, LeafSize.S),

      Leaf(StringResourceIdsExtra.leaf10, LeafSize.L),
      Leaf(StringResourceIdsExtra.leaf11, LeafSize.M),
      Leaf(StringResourceIdsExtra.leaf12, LeafSize.S),

      Leaf(StringResourceIdsExtra.leaf13, LeafSize.L),
      Leaf(StringResourceIdsExtra.leaf14, LeafSize.M),
      Leaf(StringResourceIdsExtra.leaf15, LeafSize.S)
    )

    /**
     * 葉っぱのインスタンスをランダムに生成する
     *
     * @param offsetStart 開始X座標をばらつかせる幅
     * @param offsetEnd 落下する距離。アニメーション時間の算出にも使う
     */
    @Composable
    fun generateRandom(
      offsetStart: Dp,
      offsetEnd: Dp
    ): AnimatedLeaf {
      val density = LocalDensity.current
      val horizontalVariation = with(density) { 60.dp.toPx() }
      val verticalMargin = with(density) { 100.dp.toPx() }

      val physicalStartX = with(density) { offsetStart.toPx() }
      // Start X falls in [0, offsetStart) pixels.
      val randomX = physicalStartX * Random.nextFloat()
      val leaf = leaves.random()

      // Dividing a Dp by a Dp gives a plain ratio. For example, a fall of 384dp gives 0.5, so an M
      // leaf takes 8000 × 0.5 = 4000 ms. A larger scale means a slower fall, so S leaves are the
      // slowest.
      val scalingFactor = offsetEnd / 768.dp
      val finalDuration = (leaf.size.scale * scalingFactor)
      // The leaf starts 100dp above the top and 60dp to the left, and ends 100dp past offsetEnd
      // and 60dp to the right. Over one fall it drifts 120dp sideways.
      val initialOffset = Offset(x = randomX - horizontalVariation, y = -verticalMargin)
      val targetOffset = Offset(
        x = randomX + horizontalVariation,
        y = with(density) {
          offsetEnd.toPx()
        } + verticalMargin
      )
      val element = AnimatedElement(
        initialPos = initialOffset,
        targetPos = targetOffset,
        animDurationMillis = finalDuration.toInt(),
        animDelayMillis = Random.Default.nextInt(0..5000),
        drawableRes = leaf.drawableRes
      )

      // The tilt is one of -30, 0 or 30 degrees.
      return AnimatedLeaf(element, LeafRotation.entries.random().degrees)
    }
  }
}
