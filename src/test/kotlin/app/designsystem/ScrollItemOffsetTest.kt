package app.designsystem

import org.junit.Assert.assertEquals
import org.junit.Test

/** The elementary scrollbar's thumb: its length follows the visible share and its place the scroll offset. */
class ScrollItemOffsetTest {
    /**
     * The adapter returns a fixed scroll position and the same remaining size for every index.
     */
    private fun adapter(scroll: Float, maxScroll: Float) = object : PagerAdapter {
        override fun scrollPosition() = scroll
        override fun remainingSize(index: Int) = maxScroll
    }

    @Test
    fun thumbLengthIsTheVisibleShareOfTheContainer() {
        // 300 px shown of 300 + 900 px of content: a quarter of the container.
        val offset = ScrollItemOffset(adapter(0f, 900f), position = 300, offset = 16f, reverse = false)

        assertEquals(75f, offset.clampedOffset(), 0.001f)
        assertEquals(0f, offset.offset(), 0.001f)
    }

    @Test
    fun thumbNeverGetsShorterThanTheMinimalHeightAndReachesTheEndAtFullScroll() {
        // 100 px shown of 100 + 9900 px: 1 px by ratio, held at the 16 px minimum.
        val offset = ScrollItemOffset(adapter(9900f, 9900f), position = 100, offset = 16f, reverse = false)

        assertEquals(16f, offset.clampedOffset(), 0.001f)
        // At full scroll the thumb ends at the container's end: 100 - 16 = 84.
        assertEquals(100f - 16f, offset.offset(), 0.001f)
    }

    @Test
    fun reverseLayoutMirrorsThePosition() {
        val offset = ScrollItemOffset(adapter(0f, 900f), position = 300, offset = 16f, reverse = true)

        // Reversed, the thumb starts at the far end at zero scroll: 300 - 75 = 225.
        assertEquals(300f - 75f, offset.offset(), 0.001f)
    }
}
