/*
 * Dims the whole screen with 60% black except for a padded cutout around a target, fading in and
 * out over 500 ms. createSpotlightShape converts the ClipShape into pixel geometry: the path clips
 * the dark fill, and its bounding rectangle positions the optional label above the cutout. Taps
 * are detected over the full overlay, but the callback runs only for taps inside the unpadded
 * original rectangle. The footer sits at the bottom center, independent of the cutout.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.boundingRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import resources.R

/**
 * スポットライトで使うオンボーディング。
 * @param clipShape スポットライトの図形
 * @param visible スポットライトの表示・非表示
 * @param showLabel スポットライトに付随したラベルの表示・非表示
 * @param onAnchorClicked アンカーがクリックされたときに呼ばれる
 * @param footer フッター
 * @param modifier Modifier
 */
@Composable
fun OnboardingSpotlight(
    clipShape: ClipShape?,
    visible: Boolean,
    onAnchorClicked: () -> Unit,
    footer: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showLabel: Boolean = true,
) {
    AnimatedVisibility(
        visible = visible && clipShape != null,
        enter = fadeIn(animationSpec = tween(durationMillis = 500)),
        exit = fadeOut(animationSpec = tween(durationMillis = 500)),
    ) {
        // The content is still composed while fading out, when clipShape may already be null; in
        // that case it draws nothing.
        val clipShapNotNull = clipShape ?: return@AnimatedVisibility
        // The rectangle places the label, and the path cuts the hole in the dim layer.
        val (spotlightRect, spotlightClip) = createSpotlightShape(clipShapNotNull)

        Box(
            modifier = modifier
                .fillMaxSize()
                .pointerInput(clipShapNotNull, onAnchorClicked) {
                    // Keyed on the shape and the callback, so detection restarts with the new
                    // rectangle instead of hit-testing a stale one.
                    detectTapGestures(
                        onTap = {
                            // スポットの内側がタップされたときのみコールバックを呼ぶ
                            if (clipShapNotNull.originalRect.contains(it)) {
                                // The test uses originalRect, not the padded cutout, so a tap on
                                // the padding ring around the target does nothing.
                                onAnchorClicked()
                            }
                        }
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // 描画したい切れ抜き以外の場所を半透明にする
                val canvasSize = drawContext.size
                drawContext.canvas.let {
                    it.save()
                    try {
                        // Difference clipping excludes the inside of the path, so the fill below
                        // covers everything except the cutout; the save and restore limit the clip
                        // to this fill.
                        drawContext.transform.clipPath(
                            path = spotlightClip,
                            clipOp = ClipOp.Difference
                        )
                        drawRect(brush = SolidColor(Color.Black.copy(alpha = 0.6f)))
                    } finally {
                        it.restore()
                        // size もstackされるので変更分を戻す
                        drawContext.size = canvasSize
                    }
                }
            }

            // フッター
            Box(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                footer.invoke()
            }
            if (showLabel) {
                Text(
                    text = stringResource(R.string.onboarding_spotlight_label),
                    // スポットライトの上側に水平中央揃えで配置する
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            // Offsets are relative to the Box's top-left corner. Example: cutout
                            // left 50, top 300, width 200, label 120 by 40 px, density 2 (16dp =
                            // 32 px): x = 50 + (200 - 120) / 2 = 90, y = 300 - (40 + 32) = 228.
                            placeable.place(
                                x = ((spotlightRect.topLeft.x + (spotlightRect.width - placeable.width) / 2)).toInt(),
                                y = spotlightRect.topLeft.y.toInt() - (placeable.height + 16.dp.toPx().toInt())
                            )
                        }
                    },
                    style = ElementaryBoldTextStyle.size28.copy(
                        color = Color.White
                    )
                )
            }
        }
    }
}

/**
 * Converts the dp padding and corner radii to pixels with the current density and returns the
 * cutout's bounding rectangle together with its path. A circle is centered on the original center,
 * with a radius of half the original width plus the padding, so the height is ignored: width 100
 * px, padding 8dp and density 2 give radius 66 and a 132 px square. A rounded rectangle grows by
 * the padding on every side.
 */
@Composable
private fun createSpotlightShape(clipShape: ClipShape): Pair<Rect, Path> {
    val density = LocalDensity.current
    return when (clipShape) {
        is ClipShape.Circle -> {
            val radius = clipShape.originalRect.width / 2 + with(density) { clipShape.padding.toPx() }
            val spotCircleRect = Rect(
                center = clipShape.originalRect.center,
                radius = radius,
            )
            val spotCircle = Path().apply {
                addOval(spotCircleRect)
            }
            spotCircleRect to spotCircle
        }
        is ClipShape.RoundRect -> {
            val padding = with(density) { clipShape.padding.toPx() }
            val paddedRect = clipShape.originalRect.copy(
                left = clipShape.originalRect.left - padding,
                top = clipShape.originalRect.top - padding,
                right = clipShape.originalRect.right + padding,
                bottom = clipShape.originalRect.bottom + padding,
            )
            // Each CornerRadius gets only x, so y takes the same value and the corners are
            // circular.
            val spotRoundRect = RoundRect(
                rect = paddedRect,
                topLeft = CornerRadius(
                    x = with(density) { clipShape.cornerRadius.topLeft.toPx() },
                ),
                topRight = CornerRadius(
                    x = with(density) { clipShape.cornerRadius.topRight.toPx() },
                ),
                bottomRight = CornerRadius(
                    x = with(density) { clipShape.cornerRadius.bottomRight.toPx() },
                ),
                bottomLeft = CornerRadius(
                    x = with(density) { clipShape.cornerRadius.bottomLeft.toPx() },
                )
            )

            val spotRoundRectPath = Path().apply {
                addRoundRect(spotRoundRect)
            }
            spotRoundRect.boundingRect to spotRoundRectPath
        }
    }
}
