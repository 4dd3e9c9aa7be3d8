package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics' login event, sent once both tokens of a login are stored. */
object LoginAnalytics {
    fun logLoginSuccess() {
        // The event is sent with no parameters (null bundle).
        R6.a_2.a(Q6.c_2.a).logEvent(FirebaseAnalytics.Event.LOGIN, null)
    }
}
