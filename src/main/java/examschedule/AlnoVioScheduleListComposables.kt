/*
 * Renders the exam schedule list screen from a ViewModel ViewState and reports user actions back
 * through callbacks, keeping no state of its own beyond the scroll position.
 * AlnoVioScheduleListScreen draws up to two card sections, upcoming and finished, each only when
 * its list is non-null. It lays out each entry through UpcomingMyAlnoVio or PastMyAlnoVio, which
 * both delegate to one shared row composable with different flags. The loading, error,
 * automatic-insert error and recreate-confirmation overlays are chosen purely from ViewState
 * fields, so closing any of them depends on the caller updating that state. Taps log an analytics
 * event via logScreenEvent before the matching callback runs.
 */
package examschedule

import analytics.mission.MissionAnalytics.logScreenEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.support.DateTimeUtils.applyWeekdayLabels as dayOfWeekName
import app.network.NetworkError as RetryableException
import app.fragment.MyAlnoVioFragment
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.errorMessage
import app.elbetia.errorTitle
import app.elbetia.AlnoVioScheduleActionAlertDialog as alnoVioScheduleActionDialog
import analytics.ScreenInfo
import app.resources.ResourceIds
import app.appbar.AppBar as JuniorHighAppBar
import app.ui.brand.painterResource
import app.ui.button.PrimaryTextButton
import chips.chips as Chips
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips.Size
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips.Type
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.Border as BorderTokens
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon as iconSize
import jp.ellanix.tara.original.common.ui.AlnoVioScheduleAction
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

/**
 * Stateless screen: everything shown comes from viewState, and every user action is forwarded
 * through one of the callback parameters, so the caller must feed a new ViewState for anything on
 * screen to change.
 */
@Composable
fun AlnoVioScheduleListScreen(
    screenInfo: ScreenInfo,
    viewState: AlnoVioScheduleViewModel.ViewState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onAlnoVioScheduleContentClicked: (String) -> Unit,
    onRegisterAlnoVioScheduleClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onAlnoVioInsertAutomaticallyClicked: () -> Unit,
    onDismissConfirmRecreateMissionsAlertDialog: () -> Unit,
    onAlnoVioInsertAutomaticallyRetryClicked: () -> Unit,
    onDismissRegisterAlnoVioAutoScheduleErrorDialog: () -> Unit
) {
    // The navigation icon is picked from viewState.showCloseButton, but both the close and back
    // variants call the same onBack, so only the icon differs.
    JuniorHighScaffold(
        topBar = {
            JuniorHighAppBar.compactAppBar(
                title = stringResource(ResourceIds.myExam),
                navigationIcon = if (viewState.showCloseButton) {
                    JuniorHighAppBar.NavigationIcon.CloseIcon(onClick = onBack)
                } else {
                    JuniorHighAppBar.NavigationIcon.BackIcon(onClick = onBack)
                }
            )
        },
        snackbarHostState = snackbarHostState
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = Spacing.SIZE_16.value,
                    end = Spacing.SIZE_16.value,
                    bottom = Spacing.SIZE_16.value
                )
        ) {
            // A null upcoming list hides the whole section, heading and register button included,
            // while an empty list still shows the card with a placeholder message.
            viewState.upcomingAlnoVioSchedules?.let { schedules ->
                Text(
                    text = stringResource(ResourceIds.upcomingExams),
                    modifier = Modifier.padding(top = Spacing.SIZE_16.value),
                    style = TypographyTokens.heading.copy(color = TextColors.secondary)
                )
                // This card styling matches the finished-exams card below, so a change to one
                // usually belongs in both.
                Card(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_16.value)
                        .fillMaxWidth(),
                    shape = Radius.SIZE_6.shape,
                    colors = CardDefaults.cardColors(containerColor = BackgroundColors.surface),
                    border = BorderStroke(BorderTokens.width, ChipColors.border)
                ) {
                    // The bottom padding is smaller than the other sides because every upcoming
                    // row, or the empty-state divider, already ends with a divider carrying
                    // vertical padding above the button.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.SIZE_24.value,
                                top = Spacing.SIZE_24.value,
                                end = Spacing.SIZE_24.value,
                                bottom = Spacing.SIZE_16.value
                            )
                    ) {
                        // In the empty case a divider is drawn after the message so the register
                        // button keeps the same separation it has below the last upcoming row.
                        if (schedules.isEmpty()) {
                            Text(
                                text = stringResource(ResourceIds.noUpcomingRegularExams),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = Spacing.SIZE_32.value),
                                textAlign = TextAlign.Center,
                                style = TypographyTokens.caption.copy(color = TextColors.secondary)
                            )
                            BorderTokens.Divider.Line(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = Spacing.SIZE_16.value),
                                color = ChipColors.divider
                            )
                        } else {
                            // With three schedules, index 0 gets the temporal chip and indices 1
                            // and 2 do not; all three still draw a trailing divider, which
                            // separates the list from the button below.
                            schedules.forEachIndexed { index, schedule ->
                                // Only the first upcoming exam shows its temporal state chip
                                UpcomingMyAlnoVio(
                                    fragment = schedule,
                                    isInitialized = index == 0,
                                    screenInfo = screenInfo,
                                    onClick = onAlnoVioScheduleContentClicked
                                )
                            }
                        }
                        // The register button is part of the upcoming card, so it is missing
                        // whenever upcomingAlnoVioSchedules is null; the event is logged before
                        // the callback is invoked.
                        PrimaryTextButton.CenterTextButtons.medium(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(ResourceIds.myExamList),
                            onClick = {
                                logScreenEvent(
                                    screenInfo = screenInfo,
                                    component = FirebaseAnalyticsComponent.BUTTON,
                                    slug = "regular-exam-record-register"
                                )
                                onRegisterAlnoVioScheduleClicked()
                            }
                        )
                    }
                }
            }
            // Same null-versus-empty rule as the upcoming section: null hides the section, and
            // empty shows a placeholder, here without a divider or button.
            viewState.finishedAlnoVioSchedules?.let { schedules ->
                Text(
                    text = stringResource(ResourceIds.finishedExams),
                    modifier = Modifier.padding(top = Spacing.SIZE_32.value),
                    style = TypographyTokens.heading.copy(color = TextColors.secondary)
                )
                Card(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_16.value)
                        .fillMaxWidth(),
                    shape = Radius.SIZE_6.shape,
                    colors = CardDefaults.cardColors(containerColor = BackgroundColors.surface),
                    border = BorderStroke(BorderTokens.width, ChipColors.border)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.SIZE_24.value)
                    ) {
                        if (schedules.isEmpty()) {
                            Text(
                                text = stringResource(ResourceIds.noFinishedRegularExams),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = Spacing.SIZE_32.value),
                                textAlign = TextAlign.Center,
                                style = TypographyTokens.caption.copy(color = TextColors.secondary)
                            )
                        } else {
                            // With three past exams lastIndex is 2, so indices 0 and 1 pass true
                            // and draw a divider and index 2 passes false.
                            schedules.forEachIndexed { index, schedule ->
                                // Every past exam except the last one is followed by a divider
                                PastMyAlnoVio(
                                    fragment = schedule,
                                    isInitialized = schedules.lastIndex != index,
                                    screenInfo = screenInfo,
                                    onClick = onAlnoVioScheduleContentClicked
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The loading indicator is emitted next to the scaffold rather than instead of it, so the list
    // sections still compose while isLoading is true.
    if (viewState.isLoading) {
        CommonComposables.LoadingIndicator()
    }

    // Any non-null throwable shows the shared error content; the retry tap logs the "error-retry"
    // event first and then calls onRetryClicked.
    viewState.throwable?.let {
        CommonComposables.ErrorContent(
            throwable = it,
            onRetry = {
                logScreenEvent(
                    screenInfo = screenInfo,
                    component = FirebaseAnalyticsComponent.BUTTON,
                    slug = "error-retry"
                )
                onRetryClicked()
            }
        )
    }

    // This dialog stays visible until the state clears insertAlnoVioAutomaticallyError. Both
    // dismiss paths depend on the caller doing that.
    viewState.insertAlnoVioAutomaticallyError?.let { error ->
        InsertAlnoVioAutomaticallyErrorDialog(
            error = error,
            onPositiveButtonClicked = onAlnoVioInsertAutomaticallyRetryClicked,
            onDismissButtonClicked = onDismissRegisterAlnoVioAutoScheduleErrorDialog
        )
    }

    // The positive action calls the dismiss callback before onAlnoVioInsertAutomaticallyClicked,
    // so the confirmation flag is cleared first; a failure of the insert then surfaces through
    // insertAlnoVioAutomaticallyError rather than this dialog.
    if (viewState.shouldShowConfirmRecreateMissionsAlertDialog) {
        alnoVioScheduleActionDialog(
            alnoVioScheduleAction = AlnoVioScheduleAction.REGISTER,
            onPositiveButtonClick = {
                onDismissConfirmRecreateMissionsAlertDialog()
                onAlnoVioInsertAutomaticallyClicked()
            },
            onDismiss = onDismissConfirmRecreateMissionsAlertDialog
        )
    }
}

/**
 * Upcoming rows always show the chip row and a trailing divider; isInitialized only decides
 * whether the temporal state chip appears.
 */
@Composable
fun UpcomingMyAlnoVio(
    fragment: MyAlnoVioFragment,
    isInitialized: Boolean,
    screenInfo: ScreenInfo,
    onClick: (String) -> Unit
) {
    innerUpcomingMyAlnoVio(
        fragment = fragment,
        screenInfo = screenInfo,
        showChips = true,
        showTemporalState = isInitialized,
        showDivider = true,
        onClick = onClick
    )
}

/**
 * Past rows never show chips; here isInitialized controls only the trailing divider, so the same
 * parameter name has a different effect than in UpcomingMyAlnoVio.
 */
@Composable
fun PastMyAlnoVio(
    fragment: MyAlnoVioFragment,
    isInitialized: Boolean,
    screenInfo: ScreenInfo,
    onClick: (String) -> Unit
) {
    innerUpcomingMyAlnoVio(
        fragment = fragment,
        screenInfo = screenInfo,
        showChips = false,
        showTemporalState = false,
        showDivider = isInitialized,
        onClick = onClick
    )
}

/**
 * Shared row for both lists: the three flags are independent, and showTemporalState has an effect
 * only when showChips is also true because its chip lives inside the chips row.
 */
@Composable
private fun innerUpcomingMyAlnoVio(
    fragment: MyAlnoVioFragment,
    screenInfo: ScreenInfo,
    showChips: Boolean,
    showTemporalState: Boolean,
    showDivider: Boolean,
    onClick: (String) -> Unit
) {
    Column {
        // The whole row, text and arrow icon together, is the tap target; it logs a list-item
        // event and then passes fragment.id to onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    logScreenEvent(
                        screenInfo = screenInfo,
                        component = FirebaseAnalyticsComponent.LIST_ITEM,
                        slug = "regular-exam-record"
                    )
                    onClick(fragment.id)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take the remaining width so the forward icon stays
            // pinned at the end of the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                if (showChips) {
                    Row(modifier = Modifier.padding(bottom = Spacing.SIZE_8.value)) {
                        val temporalState = fragment.temporalState
                        // The current and future states get their own labels. Every other enum
                        // value, including ones added later, shows the finished label.
                        val temporalStateLabel = when (temporalState) {
                            AlnoVioTemporalStateEnum.current -> ResourceIds.inTermExams
                            AlnoVioTemporalStateEnum.future -> ResourceIds.upcomingExams
                            else -> ResourceIds.finished
                        }
                        // The auto-schedule chip depends only on fragment.isAutoScheduled, so
                        // upcoming rows after the first can still show it without the temporal
                        // chip; its end padding spaces it from a following chip.
                        if (fragment.isAutoScheduled) {
                            Chips(
                                label = stringResource(ResourceIds.autoSchedule),
                                size = Size.Medium,
                                type = Type.Notification,
                                modifier = Modifier.padding(end = Spacing.SIZE_8.value)
                            )
                        }
                        if (showTemporalState) {
                            Chips(
                                label = stringResource(temporalStateLabel),
                                size = Size.Medium,
                                type = Type.Secondary
                            )
                        }
                    }
                }
                // The title joins the grade label and the exam kind name with a single space, with
                // no separator handling if either is empty.
                val title = fragment.grade.label + " " + fragment.alnoVioKind.alnoVioKindFragment.name
                Text(
                    text = title,
                    style = TypographyTokens.body.copy(color = TextColors.primary)
                )
                // The second line shows the start and end dates produced by formatPeriod.
                Text(
                    text = formatPeriod(fragment),
                    modifier = Modifier.padding(top = Spacing.SIZE_4.value),
                    style = TypographyTokens.body.copy(color = TextColors.primary)
                )
            }
            // contentDescription is null because the arrow is decorative; the clickable row
            // carries the action.
            Icon(
                painter = painterResource(JuniorHighIcon.forward),
                contentDescription = null,
                modifier = Modifier.iconSize(Sizing.SIZE_16),
                tint = InfoColors.primary
            )
        }
        // Vertical padding on the divider provides the gap between consecutive rows, since the
        // rows add no spacing of their own.
        if (showDivider) {
            BorderTokens.Divider.Line(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.SIZE_16.value),
                color = ChipColors.divider
            )
        }
    }
}

// Formats the exam period as "start〜end", each date like 2024年4月1日(曜日)
private fun formatPeriod(fragment: MyAlnoVioFragment): String {
    // Padding.NONE drops leading zeros, so 2024-04-05 prints with 4月5日 rather than 04月05日; the
    // weekday is written by the imported dayOfWeekName builder between the parentheses.
    val formatter = LocalDate.Format {
        year()
        char('年')
        monthNumber(Padding.NONE)
        char('月')
        dayOfMonth(Padding.NONE)
        char('日')
        char('(')
        dayOfWeekName()
        char(')')
    }
    // Both dates use the same formatter and are joined by 〜 with no spaces; the formatter is
    // rebuilt on every call.
    return fragment.startDate.format(formatter) + "〜" + fragment.endDate.format(formatter)
}

/**
 * Chooses between two alert layouts depending on whether the error is a RetryableException; title
 * and message come from the errorTitle and errorMessage extensions in both cases.
 */
@Composable
private fun InsertAlnoVioAutomaticallyErrorDialog(
    error: Throwable,
    onPositiveButtonClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit
) {
    // For a RetryableException the dialog offers reset, which triggers the retry callback, and
    // cancel; cancel and an outside dismissal both call onDismissButtonClicked.
    if (error is RetryableException) {
        CommonComposables.AlertDialog(
            title = error.errorTitle(),
            message = error.errorMessage(),
            positiveButtonText = stringResource(ResourceIds.reset),
            negativeButtonText = stringResource(ResourceIds.cancel),
            onDismiss = onDismissButtonClicked,
            onPositiveButtonClick = onPositiveButtonClicked,
            onNegativeButtonClick = onDismissButtonClicked
        )
    } else {
        // Any other error gets a single-button dialog labelled cancel; closing it through
        // onDismiss reports onDismissButtonClicked.
        CommonComposables.AlertDialog(
            title = error.errorTitle(),
            message = error.errorMessage(),
            positiveButtonText = stringResource(ResourceIds.cancel),
            onDismiss = onDismissButtonClicked,
            onPositiveButtonClick = {}
        )
    }
}
