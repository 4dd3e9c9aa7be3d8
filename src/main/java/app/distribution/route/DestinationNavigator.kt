/*
 * Acts on the route DistributionRouter picks: it starts an installed app, opens a Play Store
 * intent, or opens a web URL through ExternalLinks with the given lifecycle owner.
 */
package app.distribution.route

import android.content.Context

import androidx.lifecycle.LifecycleOwner as s_2

import app.support.ExternalLinks

class DestinationNavigator(
    private val router: DistributionRouter,
    private val context: Context,
) {
    suspend fun navigate(scope: s_2) {
        when (val question = router.resolveRoute()) {
            is DistributionRouter.Destination.OnDevice -> context.startActivity(question.intent)
            is DistributionRouter.Destination.OnPlayStore -> ExternalLinks.openPlayStore(context, scope, question.intent)
            is DistributionRouter.Destination.OnWeb -> with(ExternalLinks) { context.openUrl(question.url, scope) }
            // Null means neither a launch intent nor a store intent exists, so nothing is opened.
            null -> Unit
        }
    }

    /**
     * Skips the platform check and always opens the web URL.
     */
    suspend fun navigateWeb(scope: s_2) {
        val destination = router.resolveWebRoute()

        with(ExternalLinks) { context.openUrl(destination.url, scope) }
    }
}
