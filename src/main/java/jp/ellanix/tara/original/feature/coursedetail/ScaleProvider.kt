package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.MutableState
import l4.h_2

/**
 * Provides the scale factor for the video.
 *
 * Returns:
 * - the animated value of [videoProgress] while the video is playing
 * - 1.0f otherwise
 */
internal class ScaleProvider(
    private val isVideoPlaying: MutableState<Boolean>,
    private val videoProgress: h_2
) : () -> Float {
    override fun invoke(): Float {
        // Reading the state inside the lambda means each call sees the current playing flag, so a
        // change takes effect on the next call.
        return if (isVideoPlaying.value) {
            CourseDetailComposables.floatValueOf(videoProgress)
        } else {
            1.0f
        }
    }
}
