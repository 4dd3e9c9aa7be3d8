package app.analytics

import android.content.Context
import android.content.SharedPreferences

/** Analytics values kept for the app process, built from the app's preferences. */
class AnalyticsLocals(
    val context: Context,
    val preferences: SharedPreferences,
)
