package app.registerAccount.studentProfile

import analytics.ScreenTracker

// Tracks the screen each time it resumes.
internal object ScreenResumeLogger : () -> Unit {
  /**
   * Runs on every ON_RESUME, so returning from the background logs again.
   */
  override fun invoke() {
    ScreenTracker.track(screenName = getScreenName())
  }
}
