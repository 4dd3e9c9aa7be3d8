package jp.ellanix.tara.original.feature.home.composables

import app.resources.R
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

/**
 * The cells of the home's bottom menu (written from its callers: the two bottom-table contents
 * list the cells, HomeBottomTableMenu draws each cell's icon and title and runs its action, and
 * HomeFragment implements [Callbacks]). Each action is one of the five *Action objects.
 */
enum class HomeBottomTableCell(
    val iconRes: JuniorHighIcon,
    val titleRes: Int,
    val action: (Callbacks) -> Unit,
) {
    /**
     * A cell's action is its own object and is not tied to the cell's position. ENTRANCE_EXAM is
     * declared first but runs the fourth action.
     */
    ENTRANCE_EXAM(JuniorHighIcon.home_entrance_exam, R.string.home_bottom_table_entrance_exam, HomeBottomTableCellFourthAction),
    LEARNING_GUIDE(JuniorHighIcon.home_guide, R.string.home_bottom_table_learning_guide, HomeBottomTableCellFirstAction),
    LINE(JuniorHighIcon.home_line, R.string.home_bottom_table_line, HomeBottomTableCellThirdAction),
    /**
     * OTHER_GRADE and SUPPORT_WEB share the external-website icon. Only their titles and actions
     * tell them apart.
     */
    OTHER_GRADE(JuniorHighIcon.home_external_website, R.string.home_bottom_table_other_grade, HomeBottomTableCellSecondAction),
    SUPPORT_WEB(JuniorHighIcon.home_external_website, R.string.home_bottom_table_support_web, HomeBottomTableCellFifthAction),
    ;

    /** What a tapped cell asks its host to do. */
    interface Callbacks {
        /**
         * There is one callback per cell. The action objects decide which callback a tap calls.
         */
        fun tapLearning()

        fun tapOtherCourse()

        fun tapLine()

        fun tapRetry()

        fun tapManageServer()
    }
}
