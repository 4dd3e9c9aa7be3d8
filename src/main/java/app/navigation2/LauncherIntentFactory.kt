/*
 * Supplies the launcher intent by delegating to LauncherActivity's prebuilt intent factory, using
 * the held context.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import navigation.LauncherIntentProvider
import jp.ellanix.tara.launch.LauncherActivity

internal class LauncherIntentFactory(private val context: Context) : LauncherIntentProvider {
    override fun createLauncherIntent(): Intent {
        return LauncherActivity.createPrileRioIntent(context)
    }
}
