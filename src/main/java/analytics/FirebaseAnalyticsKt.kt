/*
 * Exposes a single FirebaseAnalytics instance as an analytics property on c_2, created lazily
 * under double-checked locking on lock.
 */
package analytics

import Q6.c_2
import Q6.m_2
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var analyticsInstance: FirebaseAnalytics? = null

private val lock = Any()

val c_2.analytics: FirebaseAnalytics
    get() {
        if (analyticsInstance == null) {
            synchronized(lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // calling FirebaseAnalytics.getInstance.
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(m_2.a(c_2.a).k())
                }
            }
        }
        return analyticsInstance!!
    }
