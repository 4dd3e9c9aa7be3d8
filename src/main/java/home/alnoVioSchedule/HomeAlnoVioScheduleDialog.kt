/*
 * Shows a modal dialog that asks whether to schedule automatically or manually. The public
 * composable owns a saved visibility flag and wraps each button callback. Each wrapper logs an
 * analytics event, calls the caller's callback and then hides the dialog. The manual wrapper also
 * passes shouldRemindAlnoVioKindId to its callback. The private content composable holds no state:
 * it lays out a scrolling title, image and description, then a divider, then a fixed button
 * column.
 */
package home.alnoVioSchedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.window.Dialog
import app.analytics.event.HomeAnalyticsLogger
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun HomeAlnoVioScheduleDialog(
  shouldRemindAlnoVioKindId: String,
  onAutoScheduleClicked: () -> Unit,
  onManualScheduleClicked: (String) -> Unit,
) {
  // rememberSaveable keeps this flag across configuration changes and saved-state restore, so the
  // dialog stays hidden once a button is pressed. It starts as true again only when this
  // composable enters composition anew.
  var showDialog by rememberSaveable { mutableStateOf(value = true) }
  if (showDialog) {
    // The empty onDismissRequest ignores back presses and outside taps, so only the two buttons
    // can close the dialog.
    Dialog(onDismissRequest = {}) {
      // Each wrapper runs in a fixed order: log the click, call the caller's callback, then set
      // showDialog to false. The callback therefore runs while the dialog is still shown.
      HomeAlnoVioScheduleDialogContent(
        onAutoScheduleClicked = {
          HomeAnalyticsLogger.logAutoScheduleDialogClick()
          onAutoScheduleClicked()
          showDialog = false
        },
        onManualScheduleClicked = {
          HomeAnalyticsLogger.logManualScheduleDialogClick()
          onManualScheduleClicked(shouldRemindAlnoVioKindId)
          showDialog = false
        },
      )
    }
  }
}

@Composable
private fun HomeAlnoVioScheduleDialogContent(
  onAutoScheduleClicked: () -> Unit, onManualScheduleClicked: () -> Unit
) {
  // clip comes before background so the 16dp rounded corners also cut the background. widthIn sets
  // only a minimum, so the dialog can grow wider than DIALOG_WIDTH.
  Column(
    modifier = Modifier
      .clip(shape = RoundedCornerShape(size = 16.dp))
      .background(color = SurfaceColors.background())
      .widthIn(min = DIALOG_WIDTH),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Only this inner column scrolls, so long text cannot push the divider and buttons out of
    // view. The padding comes before verticalScroll, so it sits outside the scrolling area.
    Column(
      modifier = Modifier
        .padding(
          start = Spacing.SIZE_24.size,
          end = Spacing.SIZE_24.size
        )
        .verticalScroll(state = rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // A lineHeight of 1.5.em is one and a half times the font size, for example 24sp for 16sp
      // text.
      Text(
        modifier = Modifier
          .padding(top = Spacing.SIZE_24.size)
          .fillMaxWidth(),
        text = stringResource(
          id = ResourceIds.scheduleDialogTitle
        ),
        style = TypographyTokens.headline().copy(
          color = ChipColors.primary(), fontWeight = FontWeight.Bold, lineHeight = 1.5.em
        ),
      )
      // A null contentDescription marks the image as decorative, so accessibility services skip
      // it.
      Image(
        modifier = Modifier.padding(top = Spacing.SIZE_24.size),
        painter = painterResource(
          id = DrawableIds.scheduleDialogImage
        ),
        contentDescription = null,
      )
      Text(
        modifier = Modifier
          .padding(top = Spacing.SIZE_24.size),
        text = stringResource(
          id = ResourceIds.scheduleDialogDescription
        ),
        style = BodyTypographyTokens.body().copy(
          color = ChipColors.secondary(), lineHeight = 1.5.em
        ),
      )
    }
    // The divider sits outside the scrolling column, so it always separates the text from the
    // buttons.
    HorizontalDivider(
      modifier = Modifier.padding(top = Spacing.SIZE_24.size),
      color = TextColors.divider(),
    )
    Column(
      modifier = Modifier
        .padding(
          horizontal = Spacing.SIZE_24.size,
          vertical = Spacing.SIZE_16.size,
        )
        .fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(space = Spacing.SIZE_16.size),
    ) {
      // onClick already holds the logging and hide wrapper built in HomeAlnoVioScheduleDialog.
      MainButton.Primary.large(
        onClick = onAutoScheduleClicked,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = ResourceIds.scheduleDialogAutoButton),
      )
      PrimaryTextButton.CenterTextButtons.medium(
        onClick = onManualScheduleClicked,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = ResourceIds.scheduleDialogManualButton),
      )
    }
  }
}

/**
 * This is the minimum dialog width passed to widthIn.
 */
private val DIALOG_WIDTH = 300.dp
