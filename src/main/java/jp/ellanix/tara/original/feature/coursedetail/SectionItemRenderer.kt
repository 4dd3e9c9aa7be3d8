package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Renders the section item shown when all missions are confirmed
 */
internal class SectionItemRenderer(
    private val videoPlaybackState: MutableState<String?>
) {
    @Composable
    fun renderSection() {
        // The shared playback state is passed through so the section can read and change which
        // video is playing.
        CourseDetailComposables.AllMissionsConfirmedSection(videoPlaybackState)
    }
}
