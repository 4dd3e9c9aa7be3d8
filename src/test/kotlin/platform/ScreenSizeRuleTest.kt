/*
 * Calls ScreenSizeChecker.checkAndReport with fixed ScreenMetrics and checks which ones count as
 * large. It also checks that one borderline case both counts as large and is logged through Timber
 * with an IncorrectScreenSizeCalculationException.
 */
package platform

import adaptive.ScreenMetrics
import app.distribution.route.IncorrectScreenSizeCalculationException
import app.distribution.route.ScreenSizeChecker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

/** The launch's screen-size rule: the elementary app opens on large screens (7.9" diagonal, or a tablet-wide window). */
class ScreenSizeRuleTest {
    @Test
    fun tabletIsLargeAndPhoneIsNot() {
        // The first metrics are expected to count as large and the second, phone-like ones not.
        assertTrue(ScreenSizeChecker.checkAndReport(ScreenMetrics(1600, 2560, 300f, 300f, 2f)))
        assertFalse(ScreenSizeChecker.checkAndReport(ScreenMetrics(1080, 2340, 420f, 420f, 2.625f)))
    }

    @Test
    fun smallDiagonalWithTabletWidthIsReportedAndCountsAsLarge() {
        val reported = mutableListOf<Throwable?>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                reported += t
            }
        }
        Timber.plant(tree)
        try {
            // These metrics are expected to return true and also to log a report.
            assertTrue(ScreenSizeChecker.checkAndReport(ScreenMetrics(1200, 1920, 323f, 323f, 1.5f)))
        } finally {
            // The tree is uprooted in finally so that it does not collect logs from other tests.
            Timber.uproot(tree)
        }
        // single() requires exactly one report, and that report must carry an
        // IncorrectScreenSizeCalculationException.
        assertTrue(reported.single() is IncorrectScreenSizeCalculationException)
    }
}
