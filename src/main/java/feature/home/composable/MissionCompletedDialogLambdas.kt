/*
 * Provides a ColumnScope content lambda for a mission-completed dialog, drawing a message and then
 * a row with a character face and an image. The lambda enters MissionCompletedDialogContent with
 * with() so that the extension renderContent runs on the receiver of whichever Column invokes it.
 */
package feature.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import character.drawKikumaru
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern
import resources.DialogStrings
import resources.StringResourceIdsExtra

public object MissionCompletedDialogLambdas {
  /**
   * Because of the ColumnScope receiver, this lambda can only be invoked inside a Column or
   * another ColumnScope.
   */
  public val content: @Composable ColumnScope.() -> Unit = {
    with(MissionCompletedDialogContent) { renderContent() }
  }

  internal object MissionCompletedDialogContent {
    @Composable
    internal fun ColumnScope.renderContent() {
      Text(text = stringResource(DialogStrings.mission_completed_message), style = ElementaryRegularTextStyle.normalTextStyle().copy(color = ElementaryColorPalette.swatch11,lineHeight = 1.7.em,))
      // Used both as the row height and as the character width.
      val maxWidth = 260.dp
      // height comes before padding, so the 260.dp includes the space24 top and space8 bottom
      // padding, and the children get 260.dp minus both.
      Row(modifier = Modifier.height(maxWidth).padding(top = SpacingTokens.space24,bottom = SpacingTokens.space8,)) {
        // width(260.dp) comes before fillMaxWidth, so with a parent wider than that the character
        // still ends up 260.dp wide.
        drawKikumaru(kikumaruPattern = KikumaruPattern.PATTERN_1_4, characterVariant = CharacterVariant.Face, modifier = Modifier.width(maxWidth).fillMaxWidth())
        // A Row measures this image after the character, so fillMaxWidth here takes only the width
        // left once the 260.dp character is placed.
        Image(painter = painterResource(StringResourceIdsExtra.mission_completed_image), contentDescription = null, modifier = Modifier.fillMaxWidth())
      }
    }
  }
}
