/*
 * Chooses where to send the user: the installed app, its store page, or a web URL from the current
 * server environment. The choice depends on the distribution platform.
 */
package app.distribution.route

import android.content.Context
import android.content.Intent

import app.environment.ServerEnvStore
import app.distribution.DistributionPlatformProvider
import app.support.ExternalLinks

import jp.ellanix.tara.core.schema.DistributionPlatform

import kotlinx.coroutines.flow.first

class DistributionRouter(
    private val context: Context,
    private val distributionPlatformProvider: DistributionPlatformProvider,
    private val serverEnvStore: ServerEnvStore,
) {

    sealed class Destination {
        data class OnDevice(val intent: Intent) : Destination()
        data class OnPlayStore(val intent: Intent) : Destination()
        data class OnWeb(val url: String) : Destination()
    }

    suspend fun resolveRoute(): Destination? =
        when (distributionPlatformProvider.get()) {
            // Amazon goes straight to the web route; all other platforms try the device first,
            // then the store.
            DistributionPlatform.AMAZON -> resolveWebRoute()
            else -> resolveDeviceOrPlayStoreRoute()
        }

    suspend fun resolveWebRoute(): Destination.OnWeb {
        // first() takes a single emission, so the URL reflects the environment at the time of the
        // call.
        val serverEnv = serverEnvStore.observeAyaServerEnv().first()
        val url = serverEnv.learnBaseUrl
        return Destination.OnWeb(url)
    }

    /**
     * The installed app is preferred; null is returned only when both lookups give null.
     */
    private fun resolveDeviceOrPlayStoreRoute(): Destination? {
        val onDeviceIntent = AppLaunchHelper.findLaunchIntent(context)
        if (onDeviceIntent != null) {
            return Destination.OnDevice(onDeviceIntent)
        }
        val question = ExternalLinks.androidAppPlayStoreIntent()
        if (question != null) {
            return Destination.OnPlayStore(question)
        }
        return null
    }
}
