/*
 * Builds and launches intents for web links, Custom Tabs and store listings. URL validation lives
 * in buildViewIntent, which accepts only http or https, reports any rejected URL to the error
 * reporter and returns null. The store and openUrl paths build on it. Launch failures are
 * reported, and the Context-based entry points pass error strings to createDialog with an OK
 * button that does nothing.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.LifecycleOwner
import jp.ellanix.tara.core.schema.DistributionPlatform
import app.logging.Logger

object ExternalLinks {

    /**
     * The when covers every platform. The AMAZON branch always returns an intent; the GOOGLE
     * branch is nullable only because buildViewIntent is.
     */
    fun storeIntentFor(distributionPlatform: DistributionPlatform): Intent? {
        return when (distributionPlatform) {
            DistributionPlatform.AMAZON -> amazonStoreIntent()
            DistributionPlatform.GOOGLE -> taraPlayStoreIntent()
        }
    }

    private fun amazonStoreIntent(): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("amzn://apps/android?p=jp.ellanix.tara.amz")
        )
    }

    fun taraPlayStoreIntent(): Intent? {
        return buildViewIntent("https://play.google.com/store/apps/details?id=jp.ellanix.tara")
            ?.apply {
                // Pinning the package makes startActivity throw ActivityNotFoundException when the
                // store app is absent, the case openPlayStore handles.
                `package` = "com.android.vending"
            }
    }

    fun androidAppPlayStoreIntent(): Intent? {
        return buildViewIntent("https://play.google.com/store/apps/details?id=jp.ellanix.android")
            ?.apply {
                `package` = "com.android.vending"
            }
    }

    fun isWebUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // This applies the same scheme check as buildViewIntent, but a rejected URL returns false
        // here without reporting.
        if (!(URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))) {
            return false
        }
        return try {
            Uri.parse(url)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Any exception from launching, including a failure to parse the URL, is reported and then
     * shown as an error dialog.
     */
    fun openInCustomTab(context: Context, lifecycleOwner: LifecycleOwner, url: String?) {
        try {
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
                .launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            Logger.errorReporter.report(e)
            createDialog(
                context = context,
                lifecycleOwner = lifecycleOwner,
                title = R.string.error_title,
                message = R.string.custom_tab_error_message,
                positiveButtonText = R.string.ok,
                onPositiveButtonClicked = {},
            )
        }
    }

    /**
     * Only ActivityNotFoundException is caught and shown as a dialog; it is not sent to the error
     * reporter, and other exceptions propagate to the caller.
     */
    fun openPlayStore(context: Context, lifecycleOwner: LifecycleOwner, openPlayStoreIntent: Intent) {
        try {
            context.startActivity(openPlayStoreIntent)
        } catch (e: ActivityNotFoundException) {
            createDialog(
                context = context,
                lifecycleOwner = lifecycleOwner,
                title = R.string.play_store_error_title,
                message = R.string.play_store_error_message,
                positiveButtonText = R.string.ok,
                onPositiveButtonClicked = {},
            )
        }
    }

    /**
     * The failure is reported first and then handed to the caller's callback, so the caller
     * decides what the user sees.
     */
    fun UriHandler.openUriOrElse(
        uri: String,
        caughtActivityNotFoundException: (ActivityNotFoundException) -> Unit,
    ) {
        try {
            openUri(uri)
        } catch (e: ActivityNotFoundException) {
            Logger.errorReporter.report(e)
            caughtActivityNotFoundException(e)
        }
    }

    fun Context.openUrl(url: String?, lifecycleOwner: LifecycleOwner) {
        // A rejected URL returns silently here, because buildViewIntent has already reported it.
        val intent = buildViewIntent(url) ?: return
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Logger.errorReporter.report(e)
            createDialog(
                context = this,
                lifecycleOwner = lifecycleOwner,
                title = R.string.error_title,
                message = R.string.url_error_message,
                positiveButtonText = R.string.ok,
                onPositiveButtonClicked = {},
            )
        }
    }

    fun ComponentActivity.openUrlFromActivity(url: String?) {
        openUrl(url, this)
    }

    /**
     * A distinct JVM name is needed because this and the extension above both compile to static
     * methods taking (ComponentActivity, String).
     */
    @JvmName("openUrlFromActivityOf")
    fun openUrlFromActivity(activity: ComponentActivity, url: String?) = activity.openUrlFromActivity(url)

    fun buildViewIntent(url: String?): Intent? {
        try {
            // Throwing inside the try sends a bad scheme, including a null URL, down the same
            // report-and-return-null path as a parse error.
            if (!(URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))) {
                throw IllegalArgumentException("Invalid url: $url")
            }
            val uri = Uri.parse(url)
            return Intent(Intent.ACTION_VIEW, uri)
        } catch (e: Exception) {
            Logger.errorReporter.report(e)
            return null
        }
    }
}
