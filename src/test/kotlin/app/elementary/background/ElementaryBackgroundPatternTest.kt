/*
 * Calls ElementaryBackgroundPattern.random with month numbers from 1 to 12. April and December map
 * to their own patterns, while months 1, 3 and 7 each map to Normal on a single call.
 */
package app.elementary.background

import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackgroundPattern
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which background the elementary home picks for a month. */
class ElementaryBackgroundPatternTest {
    @Test
    fun aMonthWithADecorationGetsItsOwnBackground() {
        assertEquals(ElementaryBackgroundPattern.April, ElementaryBackgroundPattern.random(4))
        assertEquals(ElementaryBackgroundPattern.December, ElementaryBackgroundPattern.random(12))
    }

    @Test
    fun aMonthWithoutADecorationGetsThePlainBackgroundNeverTheOnboardingOne() {
        for (month in listOf(1, 3, 7)) {
            assertEquals(ElementaryBackgroundPattern.Normal, ElementaryBackgroundPattern.random(month))
        }
    }
}
