// Stand-in (shim) for a minified Firebase KTX name: W6.g_2.a = Firebase.crashlytics (d = setUserId),
// handed on to the project's readable twin (app/crashlytics/CrashlyticsProvider.kt).
package W6

import Q6.c_2
import app.crashlytics.crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

object g_2 {
    fun a(firebase: c_2): Crashlytics = Crashlytics(firebase.crashlytics)

    class Crashlytics(private val crashlytics: FirebaseCrashlytics) {
        fun d(userId: String) = crashlytics.setUserId(userId)
    }
}
