/*
 * Renders the home header as one full-width lazy-list item from the query's header fragment.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphql.operations.HomeQuery
import jp.ellanix.tara.original.feature.home.HomeViewModel

internal class HomeSectionContent(
    private val data: HomeQuery.Data,
    private val state: HomeViewModel.ViewState,
    private val callbacks: HomeToggleCallbacks,
) {
    @Composable
    fun renderSection(item: LazyItemScope) {
        // showAlnoVio follows isFeatureCapabilityAvailable in the view state, and the toggle
        // callbacks serve as the header's actions.
        HomeHeader(
            fragment = data.homeHeaderFragment,
            showAlnoVio = state.isFeatureCapabilityAvailable,
            homeHeaderActions = callbacks,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
