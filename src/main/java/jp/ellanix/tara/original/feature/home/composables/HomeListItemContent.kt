/*
 * Renders the subject grid with tabs as one lazy-list item, built from the view state's subject
 * list and selected subject type.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elbetia.SubjectsVerticalGridWithTab
import app.fragment.SubjectCardFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel

internal class HomeListItemContent(
    private val state: HomeViewModel.ViewState,
    private val onSubjectClick: (SubjectType) -> Unit,
    private val onSubjectLongClick: (SubjectCardFragment) -> Unit,
) {
    @Composable
    fun renderList(item: LazyItemScope) {
        // checkNotNull throws IllegalStateException when subjectMissionNames is null, so this item
        // may only be rendered once the state holds that list. A tab selection reports a
        // SubjectType through onSubjectClick, while a card click reports its SubjectCardFragment
        // through onSubjectLongClick.
        SubjectsVerticalGridWithTab(
            modifier = Modifier.padding(top = Spacing.SIZE_16.size),
            subjectList = checkNotNull(state.subjectMissionNames),
            selectedSubjectType = state.selectedSubjectType,
            onTabSelected = onSubjectClick,
            onSubjectClicked = onSubjectLongClick,
        )
    }
}
