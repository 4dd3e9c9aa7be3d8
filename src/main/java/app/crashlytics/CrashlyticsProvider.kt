package app.crashlytics

import Q6.c_2
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Provides the process-wide singleton Crashlytics instance.
 */
val c_2.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
