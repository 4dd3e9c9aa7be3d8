/*
 * Decides whether the home screen shows the auto-schedule popup. It returns an AlnoVioAutoSchedule
 * carrying the reminder kind id only when HomeViewStates.isShinkobetsuEnabled is true and that id
 * is present; otherwise it returns null.
 */
package jp.ellanix.tara.original.feature.home.popup

import homepopup.HomeViewStates
import homepopup.PopupSource
import jp.ellanix.tara.original.feature.home.HomeViewModel

/**
 * 進級別模試自動登録ポップアップ
 */
class AlnoVioAutoSchedulePopupSource(
    private val viewState: HomeViewModel.ViewState,
) : PopupSource {
    override suspend fun popup(): HomePopup? {
        val shouldShow = HomeViewStates.isShinkobetsuEnabled(viewState) &&
                viewState.data
                    ?.homeAlnoVioScheduleDialogFragment
                    ?.shouldRemind
                    ?.kind
                    ?.id != null

        if (shouldShow) {
            // The !! depends on shouldShow having already read this same chain with kind and id
            // non-null.
            return HomePopup.AlnoVioAutoSchedule(
                shouldRemindAlnoVioKindId = viewState.data
                    ?.homeAlnoVioScheduleDialogFragment
                    ?.shouldRemind
                    ?.kind!!
                    .id,
            )
        }

        return null
    }
}
