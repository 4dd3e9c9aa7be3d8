/*
 * Shows a store upsell screen once an upgrade URL is known. The screen kind travels in the launch
 * intent and is read back from it. Composition collects the URL from the injected environment
 * holder and shows nothing until a value arrives. Each resume records a screen view, and both exit
 * buttons log a button event before finishing.
 */
package jp.ellanix.tara.student.feature.upsell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.ServerEnvHolder
import app.support.StatusBarUtils
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenTracker
import upsell.AmazonUpsellScreen
import app.resources.R
import javax.inject.Inject

class AmazonUpsellActivity : UpsellBaseActivity() {

    companion object Launcher {

        /**
         * Writes the enum under "arg_screen_kind", the same key screenKind reads.
         */
        fun createIntent(context: Context, screenKindEnum: ScreenKindEnum): Intent {
            return Intent(context, AmazonUpsellActivity::class.java)
                .putExtra("arg_screen_kind", screenKindEnum)
        }
    }

    /**
     * Re-reads the intent on every access. The activity must be launched through createIntent, or
     * the cast to a non-null type throws.
     */
    val screenKind: ScreenKindEnum
        get() = intent.getSerializableExtra("arg_screen_kind") as ScreenKindEnum

    /**
     * Must be set before setContent first composes, since composition reads env from it.
     */
    @Inject
    lateinit var urlResolver: ServerEnvHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            // Starts at null and collects only while the lifecycle is at least STARTED.
            val urlState = urlResolver.env.upgradeFlow().collectAsStateWithLifecycle(null)
            // Fires on every resume, so coming back from the background logs the screen again.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                ScreenTracker.trackScreen(screen = UpsellActivity.screen)
            }
            // Composes the screen only once a URL exists, and again when a new one is emitted.
            urlState.value?.let { resolvedUrl ->
                AmazonUpsellScreen(
                    screenInfo = UpsellActivity.screen,
                    productId = R.string.amazon_store_name,
                    url = resolvedUrl,
                    screenKind = screenKind,
                    onCloseClick = {
                        AnalyticsLogger.logScreenComponentEvent(
                            screenInfo = UpsellActivity.screen,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "close",
                        )
                        finish()
                    },
                    onModalCloseClick = {
                        AnalyticsLogger.logScreenComponentEvent(
                            screenInfo = UpsellActivity.screen,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "back",
                        )
                        finish()
                    },
                )
            }
        }
    }
}
