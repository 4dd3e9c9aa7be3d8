package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Renders the section item shown when all missions are confirmed
 */
internal class SectionItemRenderer(
    private val videoPlaybackState: MutableState<Boolean>
) {
    @Composable
    fun renderSection() {
        // The shared animation flag is passed through so the section can clear it once the
        // animation has played.
        CourseDetailComposables.AllMissionsCompleted(videoPlaybackState)
    }
}
