/*
 * Exposes two composable lambdas for a coin dialog: one draws a centered column with a message
 * above an image, the other draws LandenixCoinDialog. Each public lambda only forwards to a render
 * function in an internal nested object, so callers pass a plain value while the layout code stays
 * internal to the module.
 */
package feature.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.DialogStrings
import resources.StringResourceIdsExtra

public object LandenixCoinDialogLambdas {
  public val landenixCoinContent: @Composable () -> Unit = {
    LandenixCoinDialogContent.renderContent()
  }

  public val landenixCoinButtons: @Composable () -> Unit = {
    LandenixCoinDialogButtons.renderButtons()
  }

  internal object LandenixCoinDialogContent {
    @Composable
    internal fun renderContent() {
      Column(horizontalAlignment = Alignment.CenterHorizontally,) {
        // Bold centered text in swatch31 with line height 1.5 times the font size; the top padding
        // separates it from whatever sits above the column.
        Text(text = stringResource(DialogStrings.landenix_coin_message), modifier = Modifier.padding(top = SpacingTokens.space20), textAlign = TextAlign.Center, style = ElementaryBoldTextStyle.boldTextStyle().copy(color = ElementaryColorPalette.swatch31,lineHeight = 1.5.em,))
        // A null contentDescription makes accessibility services skip the image, which is
        // decorative next to the message.
        Image(painter = painterResource(StringResourceIdsExtra.landenix_coin_image), contentDescription = null, modifier = Modifier.padding(start = SpacingTokens.space4,top = SpacingTokens.space40,end = SpacingTokens.space4,bottom = SpacingTokens.space4,))
      }
    }
  }

  internal object LandenixCoinDialogButtons {
    // Shows the dialog with a sample coin count and no-op callbacks.
    @Composable
    internal fun renderButtons() {
      LandenixCoinDialog(99, {}, {})
    }
  }
}
