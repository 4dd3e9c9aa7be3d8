package app.diagnostics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import df.a_2

/**
 * Records error and assert logs as non-fatal exceptions in Crashlytics.
 */
class CrashlyticsTree: a_2.b_2() {

    override fun l(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only ERROR and ASSERT priorities are recorded; lower priorities are dropped here.
        if (priority == Log.ERROR || priority == Log.ASSERT) {
            // Without a throwable the message is wrapped so it can still be recorded as an
            // exception.
            val exception = t ?: Exception(message)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

}
