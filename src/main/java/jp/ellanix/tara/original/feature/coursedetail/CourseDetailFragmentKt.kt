/*
 * Hosts CourseDetailFragment in Compose: the course code becomes the fragment's arguments, and
 * onUpdate points the fragment's callbacks at the caller's lambdas, passing on only the selected
 * item's missionId.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.compose.AndroidFragment

@Composable
fun ComposeCourseDetailFragment(
    courseCode: String,
    onNavigateToMissionDetail: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val bundle = CourseDetailFragment.createArguments(courseCode)
    // Because remember is keyed on both callbacks, the update lambda is rebuilt only when either
    // of them changes.
    AndroidFragment<CourseDetailFragment>(
        arguments = bundle,
        onUpdate = remember(onNavigateToMissionDetail, onBackClick) {
            { fragment: CourseDetailFragment ->
                fragment.onNavigateToMissionDetail = { onNavigateToMissionDetail(it.missionId) }
                fragment.onBackClick = onBackClick
            }
        },
    )
}
