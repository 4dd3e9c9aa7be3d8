/*
 * Embeds SubjectGalleryFragment in Compose and hands the caller's navigation callback to it.
 */
package feature.subjectgallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.fragment.SubjectCardFragment

/**
 * Jetpack Compose による科目一覧の描画。
 */
@Composable
fun ComposeSubjectGalleryFragment(
    onNavigateToCourseList: (course: SubjectCardFragment) -> Unit
) {
    // onUpdate receives the fragment and assigns the callback to its onNavigateToCourseList
    // property.
    AndroidFragment<SubjectGalleryFragment>(
        modifier = Modifier,
        onUpdate = {
            it.onNavigateToCourseList = onNavigateToCourseList
        },
    )
}
