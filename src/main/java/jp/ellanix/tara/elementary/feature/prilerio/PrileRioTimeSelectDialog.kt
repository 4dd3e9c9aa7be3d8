/*
 * Shows a time-of-day picker dialog for one weekday and hands the chosen hour and minute back to
 * the caller. The public composable keeps only the input mode, Dial or Keyboard, and passes a
 * toggle callback down. The private overload builds the dialog shell: a close button, a weekday
 * title and no footer buttons. The content composable owns the picker state, which is seeded from
 * initialTime, and reports a new TimeOfDay only when the in-body confirm button is tapped. Closing
 * after confirmation is left to the caller, because confirming does not call onDismiss.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberTimePickerState
import strings.DialogStrings
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.DialogButtons as ElementaryDialogButton
import app.dialog.DialogHeader as ElementaryDialogHeader
import app.dialog.ElementaryDialogProperty
import app.dialog.DialogTemplates.scrollDialog as ElementaryDialogScrollWidget
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.MainButton as ElementaryButton
import app.elementary.widgets.WidthSpec
import app.designsystem.painterResource
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import kotlinx.datetime.LocalTime as TimeOfDay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrileRioTimeSelectDialog(
    initialTime: TimeOfDay,
    dayOfWeek: DayOfWeek,
    onDismiss: () -> Unit,
    onConfirmClick: (TimeOfDay) -> Unit,
) {
    // The mode starts at Dial and is held with remember, so it resets to Dial whenever this
    // composable leaves and re-enters composition. Each onToggle call replaces it with
    // inputType.toggle(), which recomposes the private overload with the new type.
    var inputType by remember { mutableStateOf(TimeInputType.Dial) }
    PrileRioTimeSelectDialog(
        type = inputType,
        initialTime = initialTime,
        dayOfWeek = dayOfWeek,
        onToggle = { inputType = inputType.toggle() },
        onDismiss = onDismiss,
        onConfirmClick = onConfirmClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PrileRioTimeSelectDialog(
    type: TimeInputType,
    initialTime: TimeOfDay,
    dayOfWeek: DayOfWeek,
    onToggle: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmClick: (TimeOfDay) -> Unit,
) {
    // The close button receives this wrapped handler, while the dialog-level dismissal below
    // receives the raw onDismiss.
    val onClickDismiss = rememberClickHandler(null, onClick = onDismiss)

    // The locale is fixed, so the title is the full Japanese weekday name whatever the device
    // locale is. For example, DayOfWeek.MONDAY gives "月曜日".
    val dayOfWeekDisplayName = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.JAPAN)
        // The footer is NoButton because confirmation happens through the button inside the body
        // content, not through dialog footer buttons.
        ElementaryDialogScrollWidget(
            dialogProperty = ElementaryDialogProperty(
                maxWidth = 378.dp,
                onDismiss = onDismiss
            ),
            headerProperty = ElementaryDialogHeader.CloseButton(
                onClose = onClickDismiss
            ),
            bodyProperty = DialogTitleStyle.DefaultStyle(
                title = DialogTitle(dayOfWeekDisplayName, ElementaryDialogBodyTitleSize.Small),
                content = {
                    PrileRioTimeSelectDialogContent(
                        type,
                        initialTime,
                        onToggle,
                        onConfirmClick,
                    )
                },
                alignment = ElementaryDialogBodyAlignment.Center
            ),
            footerProperty = ElementaryDialogButton.NoButton,
        )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PrileRioTimeSelectDialogContent(
    type: TimeInputType,
    initialTime: TimeOfDay,
    onToggle: () -> Unit,
    onConfirmClick: (TimeOfDay) -> Unit,
) {
    // One state object backs both the Dial and Keyboard branches, so switching modes keeps the
    // hour and minute already chosen. initialTime is read only when this state is first created.
    val timePickerState = rememberTimePickerState(
        initialHour = initialTime.hour,
        initialMinute = initialTime.minute
    )

    val elementaryColor = ElementaryColorPalette

    // This single color set is passed to both TimePicker and TimeInput, so the two modes look
    // alike.
    val timePickerDonColors = TimePickerColors(
        clockDialColor = elementaryColor.swatch5,
        selectorColor = elementaryColor.swatch4,
        containerColor = elementaryColor.swatch33,
        periodSelectorBorderColor = elementaryColor.outline,
        clockDialSelectedContentColor = elementaryColor.swatch33,
        clockDialUnselectedContentColor = elementaryColor.swatch30,
        periodSelectorSelectedContainerColor = elementaryColor.swatch11,
        periodSelectorUnselectedContainerColor = elementaryColor.swatch33,
        periodSelectorSelectedContentColor = elementaryColor.swatch4,
        periodSelectorUnselectedContentColor = elementaryColor.swatch30,
        timeSelectorSelectedContainerColor = elementaryColor.swatch11,
        timeSelectorUnselectedContainerColor = elementaryColor.swatch5,
        timeSelectorSelectedContentColor = elementaryColor.swatch4,
        timeSelectorUnselectedContentColor = elementaryColor.swatch30
    )

    // Intrinsic max width sizes the column to its widest child, the picker. The full-width button
    // row below then matches the picker's width instead of stretching across the dialog.
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This nested theme sets only primary. Any picker color not covered by timePickerDonColors
        // falls back to lightColorScheme defaults rather than the surrounding app theme.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = elementaryColor.swatch4
            )
        ) {
            // The when has one branch for each TimeInputType value the mode can take, Dial and
            // Keyboard.
            when (type) {
                TimeInputType.Dial -> {
                    // The vertical layout is forced here, so the dial keeps the same arrangement
                    // regardless of screen orientation.
                    TimePicker(
                        state = timePickerState,
                        modifier = Modifier,
                        colors = timePickerDonColors,
                        layoutType = TimePickerLayoutType.Vertical
                    )
                }

                // Keyboard mode shows the text-field TimeInput over the same state, so a value
                // typed here is what the confirm button reads.
                TimeInputType.Keyboard -> {
                    TimeInput(
                        state = timePickerState,
                        modifier = Modifier,
                        colors = timePickerDonColors
                    )
                }
            }
        }
        // SpaceBetween pushes the mode toggle to the left edge and the confirm button to the right
        // edge of the picker-wide row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SpacingTokens.space16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the icon of the other input type; tapping switches to it.
            IconButton(
                onClick = {
                    onToggle.invoke()
                }
            ) {
                // The icon comes from type.toggle(), which is the mode that a tap would switch to,
                // not the mode currently shown.
                Icon(
                    painter = painterResource(type.toggle().icon),
                    contentDescription = null,
                )
            }
            // The button reads the shared state at tap time. TimePickerState.hour is in 24-hour
            // form, so picking 7:30 PM yields TimeOfDay(hour = 19, minute = 30).
            ElementaryButton(
                text = stringResource(DialogStrings.confirm),
                onClick = {
                    onConfirmClick(
                        TimeOfDay(
                            hour = timePickerState.hour,
                            minute = timePickerState.minute
                        )
                    )
                },
                size = MainButton.Size.Medium,
                style = MainButton.Style.Filled,
                widthSpec = WidthSpec.Hug
            )
        }
    }
}
