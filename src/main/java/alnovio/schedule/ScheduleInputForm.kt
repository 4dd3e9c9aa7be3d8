/*
 * Draws a schedule form with Compose and keeps no form values itself. The caller passes in the
 * grade, term, exam kind, both dates and their display texts, and gets each user choice back
 * through callbacks. Every tap first logs an analytics button event for screenInfo with a short
 * label. It then either calls the matching callback or opens a date picker. The only state held
 * here is whether each of the two pickers is showing, and the pickers are drawn after all the
 * fields.
 */
package alnovio.schedule

import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logScreenEvent
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import app.fragment.AlnoVioKindFragment
import app.elbetia.M3DatePicker
import app.resources.ResourceIds
import androidx.compose.foundation.BorderStroke
import kotlinx.datetime.LocalDate
import inputbox.DropdownInputBox
import inputbox.RadioButton
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource as get
import analytics.ScreenInfo
import androidx.compose.ui.Alignment
import validation.ValidationError
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun ScheduleInputForm(
    grade: AlnoVioGradeSelectModalListItemFragment?,
    termCode: AlnoVioTermCodeEnum?,
    examKind: AlnoVioKindFragment?,
    startDate: LocalDate?,
    endDate: LocalDate?,
    startDateText: String?,
    endDateText: String?,
    errors: List<String>?,
    onGradeClicked: () -> Unit,
    onTermCodeClicked: (AlnoVioTermCodeEnum) -> Unit,
    onExamKindClicked: () -> Unit,
    onExamStartDateChanged: (LocalDate) -> Unit,
    onExamEndDateChanged: (LocalDate) -> Unit,
    screenInfo: ScreenInfo
) {
    // These flags sit in remember, so they survive recomposition but reset when the form leaves
    // composition; the caller cannot see or set them.
    var startDatePickerVisible by remember { mutableStateOf(false) }
    var endDatePickerVisible by remember { mutableStateOf(false) }
    // The error list is shown only when errors is non-null and has at least one entry; null and an
    // empty list both hide it, and the bottom padding then disappears too.
    if (!errors.isNullOrEmpty()) {
        ValidationError(
            errors, modifier = Modifier.padding(bottom = Spacing.SIZE_24.size)
        )
    }
    Text(
        text = get(ResourceIds.scheduleFormTitle),
        modifier = Modifier.fillMaxWidth(),
        style = ContentColorTokens.textStyle.copy(
            color = ChipColors.text()
        )
    )
    Text(
        text = get(ResourceIds.gradeLabel),
        modifier = Modifier.padding(top = Spacing.SIZE_24.size),
        style = TypographyTokens.textStyle.copy(
            color = ChipColors.text()
        )
    )
    // This field only reports taps; the grade is chosen elsewhere after onGradeClicked, and the
    // result comes back in through grade, with a null grade leaving the hint showing.
    DropdownInputBox(
        Modifier.padding(top = Spacing.SIZE_8.size),
        hint = get(ResourceIds.gradeHint),
        value = grade?.label
    ) {
        // The event is logged before the callback runs, so a tap is recorded even if the callback
        // then fails.
        logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "grade")
        onGradeClicked()
    }
    Text(
        text = get(ResourceIds.termLabel),
        modifier = Modifier.padding(top = Spacing.SIZE_24.size),
        style = TypographyTokens.textStyle.copy(
            color = ChipColors.text()
        )
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each term option is a card holding a radio button and its label; the two cards differ
        // only in the enum value they compare and send, and in the extra start padding on the
        // second card.
        Card(
            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.container()),
            border = BorderStroke(Border.size1, TextColors.border())
        ) {
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Selection is a plain equality check against termCode, so a null termCode leaves
                // both options unselected, and picking one relies on the caller passing the new
                // value back in.
                RadioButton(
                    selected = termCode == AlnoVioTermCodeEnum.semester,
                    onClick = { logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "term");onTermCodeClicked(AlnoVioTermCodeEnum.semester) })
                Text(
                    modifier = Modifier.padding(start = Spacing.SIZE_8.size),
                    text = get(ResourceIds.semesterLabel)
                )
            }
        }
        Card(
            modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.container()),
            border = BorderStroke(Border.size1, TextColors.border())
        ) {
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RadioButton(
                    selected = termCode == AlnoVioTermCodeEnum.trimester,
                    onClick = { logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "term");onTermCodeClicked(AlnoVioTermCodeEnum.trimester) })
                Text(
                    modifier = Modifier.padding(start = Spacing.SIZE_8.size),
                    text = get(ResourceIds.trimesterLabel)
                )
            }
        }
    }
    Text(
        text = get(ResourceIds.examKindLabel),
        modifier = Modifier.padding(top = Spacing.SIZE_24.size),
        style = TypographyTokens.textStyle.copy(
            color = ChipColors.text()
        )
    )
    // The value is passed by position here, unlike the other fields; a null examKind shows the
    // hint.
    DropdownInputBox(
        Modifier.padding(top = Spacing.SIZE_8.size),
        hint = get(ResourceIds.examKindHint),
        examKind?.name
    ) {
        logScreenEvent(
            screenInfo,
            FirebaseAnalyticsComponent.BUTTON,
            "regular-exam-kind"
        )
        onExamKindClicked()
    }
    Text(
        text = get(ResourceIds.startDateLabel),
        modifier = Modifier.padding(top = Spacing.SIZE_24.size),
        style = TypographyTokens.textStyle.copy(
            color = ChipColors.text()
        )
    )
    // The field shows the caller's startDateText, not a value formatted from startDate, so the
    // caller must keep the text and the date in step. A tap only sets the flag, and the picker
    // appears on the next recomposition.
    DropdownInputBox(Modifier.padding(top = Spacing.SIZE_8.size),
        get(ResourceIds.startDateHint),
        value = startDateText,
        onClick = {
            logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "start-date")
            startDatePickerVisible = true
        })
    Text(
        text = get(ResourceIds.endDateLabel),
        modifier = Modifier.padding(top = Spacing.SIZE_24.size),
        style = TypographyTokens.textStyle.copy(
            color = ChipColors.text()
        )
    )
    DropdownInputBox(Modifier.padding(top = Spacing.SIZE_8.size),
        get(ResourceIds.endDateHint),
        value = endDateText,
        onClick = {
            logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "end-date")
            endDatePickerVisible = true
        })
    // A chosen date goes straight to onExamStartDateChanged. The form clears its flag only in
    // onDismissRequest and not on selection, so closing the picker depends on M3DatePicker calling
    // dismiss.
    if (startDatePickerVisible) {
        M3DatePicker(
            initialDate = startDate,
            onDateSelected = onExamStartDateChanged,
            onDismissRequest = { startDatePickerVisible = false })
    }
    // No bound is passed to the end picker, so any rule that the end date must not come before the
    // start date has to be checked by the caller. If both dates are null, the picker gets a null
    // initial date.
    if (endDatePickerVisible) {
        // Without an end date the picker opens on the start date
        M3DatePicker(
            initialDate = endDate ?: startDate,
            onDateSelected = onExamEndDateChanged,
            onDismissRequest = { endDatePickerVisible = false })
    }
}
