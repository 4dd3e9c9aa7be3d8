package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.ui.graphics.Color
import app.apollo.adapters.HomeHeaderFragment
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.WarningColors

/**
 * The look of the home header's study-streak chip (written from HomeHeader's ConsecutiveRecord,
 * which reads colour, icon and text colour together): a running streak shows the flame on the
 * warning background; no streak shows the greyed flame.
 */
internal data class ConsecutiveRecordState(val color: Color, val icon: JuniorHighIcon, val textColor: Color) {
    companion object {
        fun of(studyStreak: HomeHeaderFragment.StudyStreak): ConsecutiveRecordState =
            if (studyStreak.currentDays > 0) {
                ConsecutiveRecordState(WarningColors.background, JuniorHighIcon.flame, TextColors.primary)
            } else {
                // The text colour is the same in both branches. Only the background and the icon
                // change.
                ConsecutiveRecordState(Color.White, JuniorHighIcon.flame_gray_out, TextColors.primary)
            }
    }
}
