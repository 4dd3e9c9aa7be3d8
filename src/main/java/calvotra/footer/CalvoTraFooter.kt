/*
 * Renders a footer whose content depends on the current drawing step in the given state. For the
 * child and parent drawing steps, it fills a shared scaffold with a tool row on top and an action
 * bar below, and sends user choices back through the matching callback. Any other step renders
 * nothing. The stamp item draws one stamp image, outlined when flagged.
 */
package calvotra.footer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import jp.ellanix.tara.elementary.feature.calvoTra.EditTool
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraState
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraStep

@Composable
fun CalvoTraFooter(
  calvoTraState: CalvoTraState,
  enabled: Boolean,
  childFooterCallback: ChildFooterCallback,
  parentFooterCallback: ParentFooterCallback
) {
  // The else branch means any step other than the two drawing steps emits no footer.
  when (calvoTraState.drawingStep) {
    CalvoTraStep.ChildDrawing -> {
      // The toolbar is picked from the current edit tool before the scaffold is composed.
      val top: @Composable () -> Unit = when (calvoTraState.childEditTool) {
        EditTool.Pen -> {
          {
            calvoTraChildPenToolbar(
              avatarPenColor = calvoTraState.childPenState.color,
              avatarPenStrokeWidth = calvoTraState.childPenState.strokeWidth,
              onPenColorSelected = childFooterCallback::onPenColorSelected,
              onPenStrokeWidthSelected = childFooterCallback::onPenStrokeWidthSelected,
            )
          }
        }

        EditTool.Stamp -> {
          {
            calvoTraChildStampsToolbar(
              selectedStampResId = calvoTraState.childStampDrawableRes,
              onStampClick = childFooterCallback::onStampSelected,
            )
          }
        }
      }
      // One enabled flag controls both replay and editing in the child action bar.
      CalvoTraFooterScaffold(
          top = top,
          bottom = {
            calvoTraChildActionsBar(
              childEditTool = calvoTraState.childEditTool,
              speakReplay = enabled,
              enabledEdit = enabled,
              footerCallback = childFooterCallback,
            )
          },
      )
    }

    // Unlike the child step, the parent uses one toolbar for pen and stamp, which receives the
    // current tool itself.
    CalvoTraStep.ParentDrawing -> CalvoTraFooterScaffold(
        top = {
          CalvoTraParentStampsToolbar(
            currentEditTool = calvoTraState.parentEditTool,
            selectedStamp = calvoTraState.parentStampDrawableRes,
            onPenClick = parentFooterCallback::onPenSelected,
            onStampClick = parentFooterCallback::onStampSelected,
          )
        },
        bottom = {
          CalvoTraParentActionsBar(enabled = enabled, calvoTraParentFooterCallback = parentFooterCallback)
        },
    )

    CalvoTraStep.TakeScreenshots -> Unit

    else -> Unit
  }
}

@Composable
private fun CalvoTraFooterScaffold(
  top: @Composable () -> Unit,
  bottom: @Composable () -> Unit
) {
  // Only the bottom corners are rounded, so the top edge sits flush against the content above.
  Surface(
    shape = RoundedCornerShape(
      bottomEnd = RadiusTokens.radiusXl,
      bottomStart = RadiusTokens.radiusXl,
    ),
    color = ElementaryColorPalette.swatch3,
  ) {
    Column {
      HorizontalDivider(
        color = ElementaryColorPalette.swatch7,
        thickness = StrokeTokens.thin,
      )
      // The top slot has a fixed 64 dp height, so switching toolbars does not shift the action bar
      // below it.
      Box(modifier = Modifier.height(64.dp)) {
        top()
      }
      HorizontalDivider(
        color = ElementaryColorPalette.swatch7,
        thickness = StrokeTokens.thin,
      )
      bottom()
    }
  }
}

/**
 * Shows a stamp as a 64 dp clickable tile; enabled only controls the outline, with a medium border
 * when true and none when false, while clicks reach onClick either way.
 */
@Composable
fun StampToolItem(
  @DrawableRes stampDrawableRes: Int,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  Surface(
    onClick = onClick,
    shape = RoundedCornerShape(RadiusTokens.radiusXs),
    color = Color.Transparent,
    border = when {
      enabled -> BorderStroke(
        width = StrokeTokens.medium,
        color = ElementaryColorPalette.swatch30,
      )

      else -> null
    },
  ) {
    // Fit scales the drawable to fit within 64 dp while keeping its aspect ratio, and the null
    // description makes accessibility services skip it.
    Image(
      painter = painterResource(id = stampDrawableRes),
      contentDescription = null,
      modifier = Modifier.size(64.dp),
      contentScale = ContentScale.Fit,
    )
  }
}
