// Stand-in (shim) for a minified Firebase KTX name: R6.a_2.a = Firebase.analytics, handed on to the
// project's readable twin (analytics/FirebaseAnalyticsKt.kt).
package R6

import Q6.c_2
import analytics.analytics
import com.google.firebase.analytics.FirebaseAnalytics

object a_2 {
    fun a(firebase: c_2): FirebaseAnalytics = firebase.analytics
}
