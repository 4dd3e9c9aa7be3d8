package analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen-view logging under the names the screens call it by (no definition stands in the source):
 * each one sends Firebase Analytics' screen_view event with the screen's name.
 */
object ScreenTracker {
    fun logScreenView(screenName: ScreenInfo) {
        // The bundle holds only the screen name.
        R6.a_2.a(Q6.c_2.a).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName.value),
        )
    }

    /**
     * track, trackScreen and logScreen all send the same screen_view as logScreenView.
     */
    fun track(screenName: ScreenInfo) = logScreenView(screenName)

    fun trackScreen(screen: ScreenInfo, lessonSessionId: String? = null) = logScreenView(screen)

    fun logScreen(screen: ScreenInfo) = logScreenView(screen)
}

/** The same screen-view event, called without the object's name. */
fun trackScreen(screenName: ScreenInfo) = ScreenTracker.logScreenView(screenName)

/** The same screen-view event, called on the screen's name. */
fun ScreenInfo.track() = ScreenTracker.logScreenView(this)
