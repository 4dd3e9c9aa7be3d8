/*
 * Routes the three launcher callbacks to LauncherActivity, starting a different prebuilt intent
 * from the held context for each.
 */
package app.navigation2

import android.content.Context
import jp.ellanix.tara.launch.LauncherActivity
import navigation.LauncherActivityCallback

internal class LauncherNavigator(private val context: Context) : LauncherActivityCallback {
    override fun openLauncherStart() {
        context.startActivity(LauncherActivity.createSkipSplashIntent(context))
    }

    override fun openLauncherPrivacy() {
        // Privacy opens the new-task intent and support opens the reset-login intent; neither has
        // an intent of its own name.
        context.startActivity(LauncherActivity.createNewTaskIntent(context))
    }

    override fun openLauncherSupport() {
        context.startActivity(LauncherActivity.createResetLoginIntent(context))
    }
}
