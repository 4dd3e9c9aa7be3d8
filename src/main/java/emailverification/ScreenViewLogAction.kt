package emailverification

import tracking.ScreenTracker

/**
 * Invoked on each ON_RESUME, so one view is logged per resume.
 */
internal object ScreenViewLogAction : () -> Unit {
    override fun invoke() {
        ScreenTracker.trackScreen(screenName)
    }
}
