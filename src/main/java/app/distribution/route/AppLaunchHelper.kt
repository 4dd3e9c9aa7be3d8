/*
 * Returns the launch intent for one fixed package, or null when that package has none.
 */
package app.distribution.route

import android.content.Context
import android.content.Intent

object AppLaunchHelper {
    fun findLaunchIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage("jp.ellanix.android")
    }
}
