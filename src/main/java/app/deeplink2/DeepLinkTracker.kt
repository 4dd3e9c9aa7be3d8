/*
 * Registers itself with the app through configure and tracks one app-open URL event for each
 * incoming intent that carries a data URI.
 */
package app.deeplink2

import android.content.Intent
import app.core.App
import app.deeplink.IntentProcessor
import app.deeplink.Module
import app.tracking.Tracker

class DeepLinkTracker : IntentProcessor, Module {
    override val name: String = "DeepLinkEvent"
    override val version: String = "2.25.0"
    override val enabled: Boolean = false

    override fun configure(app: App) {
        app.register(this)
    }

    override fun handleIntent(intent: Intent?) {
        if (intent != null && intent.data != null) {
            // The marker extra set below makes a repeat call with the same intent return early, so
            // that intent is tracked once.
            if (intent.hasExtra("_krt_deep_link_event")) return
            Tracker.track(UrlEvent(DeepLinkEventName.AppOpen, intent.data.toString()))
            intent.putExtra("_krt_deep_link_event", true)
        }
    }
}
