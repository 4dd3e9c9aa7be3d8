package navigation

import android.content.Intent

/** Builds the intent that opens the launcher (from a study alarm notification). */
interface LauncherIntentProvider {
    /**
     * Only builds the intent; starting it or wrapping it is left to the caller.
     */
    fun createLauncherIntent(): Intent
}
