/*
 * Logs a screen view under screenName each time it is invoked.
 */
package emailverification

import analytics.ScreenTracker

internal object ScreenViewLogAction : () -> Unit {
    override fun invoke() {
        ScreenTracker.trackScreen(screenName)
    }
}
