/*
 * Hosts HomeFragment inside Compose and copies each navigation lambda into one of the fragment's
 * callback properties. The fragment can then start navigation without knowing the destinations,
 * which the caller supplies.
 */
package home

import androidx.compose.runtime.Composable
import androidx.fragment.compose.AndroidFragment
import app.fragment.SubjectCardFragment
import jp.ellanix.tara.original.feature.home.HomeFragment

/**
 * The junior-high home destination (written from HomeNavigationImpl): hosts [HomeFragment] and
 * hands it the navigation callbacks, like the other Compose*Fragment hosts.
 */
@Composable
fun HomeContent(
    onNavigateToMissionList: () -> Unit,
    onNavigateToCourseList: (SubjectCardFragment) -> Unit,
    onNavigateToDradeZo: () -> Unit,
    onNavigateToAlnoVio: () -> Unit,
    onNavigateToAlnoVioScheduleListWithAutoScheduled: () -> Unit,
    onNavigateToDrataVia: () -> Unit,
    onNavigateToMissionDetail: (String) -> Unit,
) {
    // The lambda receives the fragment that AndroidFragment created, and each parameter is
    // assigned to the matching property.
    AndroidFragment<HomeFragment> { fragment ->
        fragment.onNavigateToMissionList = onNavigateToMissionList
        fragment.onNavigateToCourseList = onNavigateToCourseList
        fragment.onNavigateToDradeZo = onNavigateToDradeZo
        fragment.onNavigateToAlnoVio = onNavigateToAlnoVio
        // The parameter's name differs from the property's: the auto-scheduled variant fills the
        // fragment's onNavigateToAlnoVioScheduleList.
        fragment.onNavigateToAlnoVioScheduleList = onNavigateToAlnoVioScheduleListWithAutoScheduled
        fragment.onNavigateToDrataVia = onNavigateToDrataVia
        // The fragment reports a whole mission object, and only its missionId is passed to the
        // caller.
        fragment.onNavigateToMissionDetail = { onNavigateToMissionDetail(it.missionId) }
    }
}
