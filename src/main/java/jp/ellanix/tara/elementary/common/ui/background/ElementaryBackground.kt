/*
 * Draws a full-screen layered background: a Surface filled with the pattern's color, then a single
 * Box that stacks the pattern image, the pattern's top slot, a top icon, an optional bush, the
 * bottom slot and finally the caller's content. A Box paints its children in call order, so each
 * later call is drawn over the earlier ones, and content always ends up above every decoration.
 * ElementaryBackgroundBush draws only the pattern's bottomBush with a modifier from the caller.
 * offsetFor8Inch reads the screen height from the configuration to nudge the bush on short
 * screens.
 */
package jp.ellanix.tara.elementary.common.ui.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.StringResourceIdsExtra

/**
 * Height of the pattern image. It is also added to the top icon's padding, so changing it moves
 * both.
 */
val patternSize = 378.dp
val patternPadding = 16.dp

@Composable
fun ElementaryBackground(
  pattern: ElementaryBackgroundPattern,
  content: @Composable () -> Unit
) {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = pattern.backgroundColor
  ) {
    Box(
      modifier = Modifier.fillMaxSize()
    ) {
      // Children of a Box overlap, so this spacer does not push the image below it down. The
      // image's vertical position comes only from its own top padding.
      Spacer(modifier = Modifier.height(SpacingTokens.topSpace))
      Image(
        painter = painterResource(StringResourceIdsExtra.backgroundPattern),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth()
          .padding(top = patternPadding)
          .align(Alignment.TopCenter)
          .height(patternSize),
        contentScale = ContentScale.Crop
      )
      pattern.topContent()
      // Padding comes before height, so this node is patternSize + patternPadding (378 + 16 =
      // 394dp) taller than topIconHeight. Because it is bottom-aligned, the icon itself sits at
      // the bottom of the Box.
      Image(
        painter = painterResource(pattern.topIconRes),
        contentDescription = null,
        modifier = Modifier.align(Alignment.BottomCenter)
          .padding(top = patternSize + patternPadding)
          .height(pattern.topIconHeight)
          .fillMaxWidth(),
        contentScale = ContentScale.Crop
      )

      // Drawn only when the pattern has a bush. The bush's own offset and offsetFor8Inch add
      // together, so on a screen 560dp high the bush moves a further 60dp right and 20dp down.
      pattern.bush?.let { bush ->
        Image(
          painter = painterResource(bush.drawableRes),
          contentDescription = null,
          modifier = Modifier.align(Alignment.BottomCenter)
            .height(bush.height)
            .offset(bush.offsetX, bush.offsetY)
            .offsetFor8Inch()
        )
      }
      pattern.bottomContent()
      content()
    }
  }
}

/**
 * Defaults to the Normal pattern. The image is given the bush's height, stretched to full width
 * and cropped to fit.
 */
@Composable
fun ElementaryBackgroundBush(
  modifier: Modifier = Modifier,
  pattern: ElementaryBackgroundPattern = ElementaryBackgroundPattern.Normal
) {
  val bottomBush = pattern.bottomBush
  Image(
    painter = painterResource(bottomBush.drawableRes),
    contentDescription = null,
    modifier = modifier.height(bottomBush.height).fillMaxWidth(),
    contentScale = ContentScale.Crop
  )
}

// Shifts the element right and down on screens shorter than 600dp.
@Composable
private fun Modifier.offsetFor8Inch() = composed {
  // composed is used because a CompositionLocal can only be read inside composition. The offset is
  // computed again wherever the modifier is applied.
  val configuration = LocalConfiguration.current
  val height = configuration.screenHeightDp
  then(
    Modifier.offset(
      x = if (height < 600) 60.dp else 0.dp,
      y = if (height < 600) 20.dp else 0.dp
    )
  )
}
