/*
 * Supplies composable lambdas for an empty mission view: a centered header with an image, a block
 * of texts with an icon set mid-sentence, and that icon. The free-learning text places a
 * placeholder id in an annotated string and maps that same id to an InlineTextContent whose
 * content is emptyViewMessage, so the icon is laid out inside the text flow.
 */
package feature.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.DialogStrings
import resources.StringResourceIdsExtra

public object MissionEmptyViewLambdas {
  public val emptyViewContent: @Composable () -> Unit = {
    MissionEmptyViewContent.renderContent()
  }

  // Inline icon drawn inside the free-learning text.
  public val emptyViewMessage: @Composable (String) -> Unit = {
    MissionEmptyViewMessage.renderMessage(it)
  }

  public val emptyViewFreeLearning: @Composable () -> Unit = {
    MissionEmptyViewFreeLearning.renderFreeLearning()
  }

  internal object MissionEmptyViewContent {
    @Composable
    internal fun renderContent() {
      Column(horizontalAlignment = Alignment.CenterHorizontally,) {
        MissionEmptyHeader()
        Image(painter = painterResource(StringResourceIdsExtra.mission_empty_image), contentDescription = null, modifier = Modifier.padding(top = SpacingTokens.space16,))
      }
    }
  }

  internal object MissionEmptyViewMessage {
    @Composable
    internal fun renderMessage(it: String) {
      // The padding is taken from inside the 40.sp placeholder box, so the drawn icon is smaller
      // than the slot.
      Image(painter = painterResource(StringResourceIdsExtra.free_learning_icon), contentDescription = null, modifier = Modifier.padding(SpacingTokens.space12))
    }
  }

  internal object MissionEmptyViewFreeLearning {
    @Composable
    internal fun renderFreeLearning() {
      // The three Texts are emitted with no container of their own, so the caller's layout decides
      // how they are stacked.
      Text(text = stringResource(DialogStrings.mission_empty_title), modifier = Modifier.padding(top = SpacingTokens.space32,))
      val freeLearningText = buildAnnotatedString {
        append(stringResource(DialogStrings.mission_empty_free_learning_prefix))
        // This id must match the key in the inlineContent map below; if the two differ, the icon
        // is not drawn in the sentence.
        appendInlineContent("free_learning_icon_id")
        append(stringResource(DialogStrings.mission_empty_free_learning_suffix))
      }
      // The 40.sp by 40.sp slot scales with the user's font size, and TextCenter centers the icon
      // vertically on the text line.
      Text(text = freeLearningText, inlineContent = mapOf("free_learning_icon_id" to InlineTextContent(Placeholder(40.sp, 40.sp, PlaceholderVerticalAlign.TextCenter), MissionEmptyViewLambdas.emptyViewMessage)))
      Text(text = stringResource(DialogStrings.mission_empty_note))
    }
  }
}
