package screen

import analytics.ScreenInfo
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam

/**
 * The screen-view event called on the screen's name (written from its caller, course detail):
 * Firebase Analytics' screen_view with the screen's name and, when given, the course code.
 */
fun ScreenInfo.trackScreenView(courseCode: String? = null) {
    R6.a_2.a(Q6.c_2.a).logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to value).apply {
            // The course code is added only when it is non-null; without one, the event carries
            // just the screen name.
            courseCode?.let { putString(FirebaseAnalyticsParam.COURSE_CODE.value, it) }
        },
    )
}
