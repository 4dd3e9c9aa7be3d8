/*
 * Shows a date-picker dialog whose state starts at initialDate, or today when that is null, in the
 * given display mode. Confirm acts only when datePickerState.f() is non-null: it logs a "done"
 * button event if screenInfo is set, passes the converted value to onDateSelected, then calls
 * onDismissRequest. The dismiss button calls onDismissRequest directly, so the caller closes the
 * dialog in one place for both buttons. A block keyed to ON_RESUME records the screen with
 * ScreenTracker when screenInfo is given.
 */
package app.elbetia

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import U.O_2
import U.P_2
import U.T_2
import U.Y_2
import U.w0_2
import U.x0_2
import app.support.DateTimeUtils.today
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import analytics.ScreenInfo
import analytics.ScreenTracker

/**
 * Material3 DatePicker のための Composable 関数
 * クラスを作るために LocalDate -> Long に変換する必要があり特定の時刻 (N時N分) は保持できない
 */
@Composable
internal fun M3DatePicker(
    initialDate: se.i_2?,
    onDateSelected: (se.i_2) -> Unit,
    onDismissRequest: () -> Unit,
    initialDisplayMode: Int = Y_2.b.b(),
    screenInfo: ScreenInfo? = null,
) {
    // A null initialDate falls back to today, so the picker opens with a date preselected.
    val datePickerState =
        T_2.K(
            initialSelectedDateMillis = se.q_2.a(initialDate ?: se.i_2.today(), se.p_2.Companion.b()).n(),
            initialDisplayMode = initialDisplayMode,
        )
    // The tracking block is registered with Lifecycle.Event.ON_RESUME; when screenInfo is null it
    // does nothing, so the picker can be used untracked.
    d2.c_2.a(Lifecycle.Event.ON_RESUME) {
        screenInfo?.let {
            ScreenTracker.trackScreen(it)
        }
    }
    // The primary color of the scheme is AccentColors.primary, and both the dialog and the picker
    // use InfoColors.container as their container color.
    x0_2.a(
        colorScheme = w0_2.a.a().b(primary = AccentColors.primary),
        content = {
            P_2.a(
                onDismissRequest = onDismissRequest,
                confirmButton = {
                    U.m_2.c(
                        onClick = {
                            datePickerState.f()?.let {
                                // The event is logged before the callbacks run, so a "done" event
                                // is recorded only for confirms that had a selection.
                                screenInfo?.let { safeScreenInfo ->
                                    AnalyticsLogger.logScreenComponentEvent(
                                        screenInfo = safeScreenInfo,
                                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                                        suffix = "done",
                                    )
                                }
                                // The value from f() is turned back into an se.i_2, the same type
                                // as initialDate, before it reaches onDateSelected.
                                onDateSelected.invoke(
                                    se.q_2.c(se.h_2.Companion.a(it), se.p_2.Companion.a()).d(),
                                )
                                // Dismissal follows selection, so the caller receives the date
                                // before the dialog closes; with no selection, a confirm tap
                                // leaves the dialog open.
                                onDismissRequest.invoke()
                            }
                        },
                        content = M3DatePickerLambdas.datePickerLambda1,
                    )
                },
                dismissButton = {
                    U.m_2.c(
                        onClick = onDismissRequest,
                        content = M3DatePickerLambdas.datePickerLambda2,
                    )
                },
                colors =
                    O_2.a.d(
                        containerColor = InfoColors.container,
                    ),
                content = {
                    T_2.b(
                        state = datePickerState,
                        colors =
                            O_2.a.d(
                                containerColor = InfoColors.container,
                                selectedDayContainerColor = AccentColors.primary,
                                selectedYearContainerColor = AccentColors.primary,
                                todayDateBorderColor = AccentColors.primary,
                                todayContentColor = ChipColors.content,
                                yearContentColor = ChipColors.content,
                                currentYearContentColor = ChipColors.content,
                            ),
                        title = M3DatePickerLambdas.datePickerLambda3,
                    )
                },
            )
        },
    )
}
