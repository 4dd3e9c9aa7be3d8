/*
 * Embeds CourseListFragment in Compose, building its arguments bundle and wiring navigation
 * callbacks.
 */
package courseList

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

@Composable
fun CourseListScreen(
    subjectCode: SubjectCode,
    subjectName: String,
    onNavigateToCourseDetail: (String) -> Unit,
    onBackClick: () -> Unit
) {
    val arguments = CourseListFragment.newInstance(
        subjectCode,
        subjectName
    )

    // The update block assigns both lambdas so the fragment's lateinit callbacks are set before
    // use.
    AndroidFragment<CourseListFragment>(
        modifier = Modifier,
        arguments = arguments
    ) { fragment ->
        fragment.onNavigateToCourseDetail = onNavigateToCourseDetail
        fragment.onBackClick = onBackClick
    }
}
