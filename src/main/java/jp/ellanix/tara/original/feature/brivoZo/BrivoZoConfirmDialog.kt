/*
 * Shows a modal confirmation dialog that asks the user to confirm recreating a mission for one
 * topic and lesson. Inside a card, a scrollable area holds a title, a bordered box with the topic
 * and lesson names, and a message. Below it, a divider and two full-width buttons stay outside the
 * scroll. Each button first logs a button event under the shared screen info: confirm then hands
 * the codes to the caller, and cancel calls onDismissRequest. The dialog keeps no state and never
 * closes itself, so whether it stays on screen is decided by the caller.
 */
package jp.ellanix.tara.original.feature.brivoZo

import analytics.mission.MissionAnalytics.logScreenEvent as logMissionRevalidatedButton
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.AccentColors as AccentTextColors
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.Border as Stroke
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens as SubTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.R as GeneratedResource

/**
 * Reused from BrivoZoActivity so that both button events are logged under the same screen as the
 * activity.
 */
private val screenInfo =
  BrivoZoActivity.screenInfo

/**
 * The names are only displayed and the codes are only forwarded to the confirm callback, which
 * takes lessonCode first and topicCode second, the reverse of the parameter order here.
 */
@Composable
fun BrivoZoConfirmDialog(
  topicName: String,
  lessonName: String,
  topicCode: String,
  lessonCode: String,
  onDismissRequest: () -> Unit,
  onRecreateMissionButtonClicked: (lessonCode: String, topicCode: String) -> Unit,
) {
  // Back presses and taps outside reach onDismissRequest directly, so that path dismisses without
  // logging the cancel event.
  Dialog(
    onDismissRequest = onDismissRequest,
  ) {
    Card(
      modifier = Modifier.fillMaxWidth(),
      shape = Radius.SIZE_16.radius,
      colors = CardDefaults.cardColors(
        containerColor = InfoColors.containerColor(),
      ),
    ) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // weight(1f, fill = false) lets this section take only the height its content needs. When
        // the content is tall, the section shrinks and scrolls so the divider and both buttons
        // remain visible instead of being pushed off the card.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = Spacing.SIZE_24.size,
              top = Spacing.SIZE_24.size,
              end = Spacing.SIZE_24.size,
            )
            .weight(1f, fill = false)
            .verticalScroll(state = rememberScrollState()),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            text = stringResource(id = GeneratedResource.string.mission_adjust_confirm_title),
            style = TypographyTokens.headlineStyle().copy(color = TextColors.primary()),
          )
          // Modifier order matters here: the first padding is an outer 24 gap above the box, the
          // background and border are drawn after it, and the last 16 padding insets the names
          // from the border.
          Column(
            modifier = Modifier
              .padding(
                top = Spacing.SIZE_24.size,
              )
              .fillMaxWidth()
              .background(
                color = InfoColors.backgroundColor(),
              )
              .border(
                width = Stroke.size1(),
                color = BorderColors.primary(),
                shape = Radius.SIZE_6.radius,
              )
              .padding(all = Spacing.SIZE_16.size),
          ) {
            Text(
              text = topicName,
              style = TypographyTokens.bodyStyle().copy(color = TextColors.primary()),
            )
            // The lesson name sits 4 below the topic name in a different body style, forming a
            // two-line label inside the box.
            Text(
              text = lessonName,
              style = SubTypographyTokens.bodyStyle().copy(color = TextColors.primary()),
              modifier = Modifier.padding(top = Spacing.SIZE_4.size),
            )
          }
          Text(
            text = stringResource(id = GeneratedResource.string.mission_adjust_confirm_message),
            style = TypographyTokens.bodyStyle().copy(color = AccentTextColors.primary()),
            modifier = Modifier.padding(top = Spacing.SIZE_16.size),
          )
        }
        // Marks the boundary between the scrolling content above and the fixed buttons below.
        Stroke.Divider.Horizontal(
          modifier = Modifier.padding(top = Spacing.SIZE_16.size),
          color = BorderColors.primary(),
        )
        // The event is logged before the callback runs, so it is recorded even if the caller then
        // removes this dialog.
        MainButton.Primary.large(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = Spacing.SIZE_16.size,
              top = Spacing.SIZE_16.size,
              end = Spacing.SIZE_16.size,
            ),
          text = stringResource(id = GeneratedResource.string.mission_adjust_confirm_ok),
          onClick = {
            logMissionRevalidatedButton(
              screenInfo,
              FirebaseAnalyticsComponent.BUTTON,
              "mission-revalidated-ok",
            )
            onRecreateMissionButtonClicked(lessonCode, topicCode)
          },
        )
        // The bottom 16 padding closes the card after the last button, and cancel logs its own
        // event name before dismissing.
        PrimaryTextButton.CenterTextButtons.medium(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = Spacing.SIZE_16.size,
              top = Spacing.SIZE_4.size,
              end = Spacing.SIZE_16.size,
              bottom = Spacing.SIZE_16.size,
            ),
          text = stringResource(id = GeneratedResource.string.mission_adjust_confirm_cancel),
          onClick = {
            logMissionRevalidatedButton(
              screenInfo,
              FirebaseAnalyticsComponent.BUTTON,
              "mission-revalidated-cancel",
            )
            onDismissRequest.invoke()
          },
        )
      }
    }
  }
}
