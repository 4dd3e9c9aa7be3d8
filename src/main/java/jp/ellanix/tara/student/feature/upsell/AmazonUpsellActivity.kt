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
import provider.ContextProvider

class AmazonUpsellActivity : UpsellBaseActivity() {

    companion object Launcher {

        fun createIntent(context: Context, screenKindEnum: ScreenKindEnum): Intent {
            return Intent(context, AmazonUpsellActivity::class.java)
                .putExtra("arg_screen_kind", screenKindEnum)
        }
    }

    /**
     * Throws if the activity was started without the "arg_screen_kind" extra, so it should be
     * launched through createIntent.
     */
    val screenKind: ScreenKindEnum
        get() = intent.getSerializableExtra("arg_screen_kind") as ScreenKindEnum

    lateinit var urlResolver: ServerEnvHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            // The flow starts as null, and nothing is shown until a URL value arrives.
            val urlState = urlResolver.env.urlFlow.collectAsStateWithLifecycle(null)
            // The screen is tracked on every resume, not just on creation, so returning to this
            // activity logs it again.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                ScreenTracker.trackScreen(screen = UpsellActivity.screen)
            }
            // The screen only appears once urlState holds a non-null value.
            urlState.value?.let { resolvedUrl ->
                AmazonUpsellScreen(
                    screen = UpsellActivity.screen,
                    context = ContextProvider.provide(context = this).value,
                    urlResolver = resolvedUrl,
                    screenKind = screenKind,
                    navigateTopPage = {
                        AnalyticsLogger.logClickEvent(
                            screen = UpsellActivity.screen,
                            component = FirebaseAnalyticsComponent.BUTTON,
                            name = "close",
                        )
                        finish()
                    },
                    navigateBack = {
                        AnalyticsLogger.logClickEvent(
                            screen = UpsellActivity.screen,
                            component = FirebaseAnalyticsComponent.BUTTON,
                            name = "back",
                        )
                        finish()
                    },
                )
            }
        }
    }
}
