/*
 * Starts MainActivity from the held context, forwarding an optional destination to createIntent; a
 * null destination is passed through unchanged.
 */
package app.launch.navigation

import android.content.Context
import jp.ellanix.tara.original.feature.main.MainActivity
import navigation.MainNavigation
import navigation.NavDestination

class MainNavigationImpl(private val context: Context) : MainNavigation {
    override fun launchMain(destination: NavDestination?) {
        context.startActivity(
            MainActivity.createIntent(context, destination)
        )
    }
}
