package ui

import app.playtime.label.PlayTimeLabelFragment
import jp.ellanix.tara.original.common.ui.design_component.component.card.formatPlayTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The lesson row's play-time label: the lesson's video lengths added up as m:ss, none when there is no video. */
class PlayTimeLabelTest {
    /**
     * The length is in milliseconds.
     */
    private fun video(ms: Int) = PlayTimeLabelFragment.Content("Instruction", PlayTimeLabelFragment.OnInstruction(PlayTimeLabelFragment.Video(ms)))

    @Test
    fun videoLengthsAreAddedUpAsMinutesAndTwoDigitSeconds() {
        // 200 000 ms + 42 000 ms = 242 s = 4 min 2 s, so the label reads "4:02".
        assertEquals("4:02", formatPlayTime(PlayTimeLabelFragment(listOf(video(200_000), video(42_000)))))
    }

    @Test
    fun aLessonWithoutVideoHasNoLabel() {
        // Both a content with no instruction and a missing content list give no label.
        assertNull(formatPlayTime(PlayTimeLabelFragment(listOf(PlayTimeLabelFragment.Content("Exercise", null)))))
        assertNull(formatPlayTime(PlayTimeLabelFragment(null)))
    }
}
