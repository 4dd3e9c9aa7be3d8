/*
 * Embeds MissionListFragment in Compose, building its arguments from showSubjectSetting and
 * passing it the host's navigation and back callbacks.
 */
package app.missions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import navigation.MissionDetailNavigationInput

@Composable
fun ComposeMissionListFragment(
    showSubjectSetting: Boolean,
    onNavigateToMissionDetail: (MissionDetailNavigationInput) -> Unit,
    onBackClick: () -> Unit,
) {
    AndroidFragment<MissionListFragment>(
        arguments = MissionListFragment.createArguments(showSubjectSetting),
        modifier = Modifier,
    ) { fragment ->
        fragment.onNavigateToMissionDetail = onNavigateToMissionDetail
        // Assigning both lambdas here fills the fragment's lateinit callbacks; if either were
        // unset, a mission tap or back press would throw UninitializedPropertyAccessException.
        fragment.onBackClick = onBackClick
    }
}
