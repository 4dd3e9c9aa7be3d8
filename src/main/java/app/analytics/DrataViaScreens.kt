package app.analytics

import analytics.ScreenInfo

/** The study report's daily and weekly screens, as lessons started from them name their previous screen. */
object DrataViaScreens {
    /**
     * These are functions, not vals, so each call builds a new ScreenInfo.
     */
    fun daily() = ScreenInfo("daily-study-report")

    fun weekly() = ScreenInfo("weekly-study-report")
}
