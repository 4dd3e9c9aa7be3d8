/*
 * Hosts the upsell purchase screen: it renders UpsellScreen from the view model's UI state and
 * wires each user action to an analytics event followed by a view model call, a page open or
 * finishing the activity. Data flows one way: UpsellViewModel exposes uiState, the Compose tree
 * redraws on each new value, and callbacks such as the two consent toggles and purchase start push
 * changes back into the view model. Every logged event and the screen-view tracking use the single
 * ScreenInfo held in the companion. Callers build the launch Intent through createIntent, which
 * attaches a screen kind as an extra.
 */
package jp.ellanix.tara.student.feature.upsell

import navigation.WebViewNavigation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.ExternalLinks
import app.support.StatusBarUtils
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import analytics.ScreenTracker

class UpsellActivity : UpsellBaseActivity() {
    /**
     * Field injection with lateinit: reading this before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webViewNavigation: WebViewNavigation

    /**
     * Obtained through the activity's viewModels delegate, so the same instance survives
     * configuration changes such as rotation.
     */
    private val viewModel: UpsellViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so the composed UI is laid out edge to edge from its first frame.
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            // Collection pauses while the activity is below STARTED, so no UI state is gathered in
            // the background.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // Fires on each ON_RESUME, so a screen view is tracked every time the user returns to
            // this screen, not only when it is first composed.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                ScreenTracker.trackScreen(screen)
            }
            // Handlers driven by the user log a component event before acting, while
            // onConfirmPurchaseCompleted, onRetry and onDismissErrorDialog act without logging.
            UpsellScreen(
                viewState = uiState.value,
                sizeClass = calculateWindowSizeClass(this).widthSizeClass,
                onElementarySupportedEnvironmentCheckedChanged = { checked ->
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.TOGGLE,
                        "environment",
                    )
                    viewModel.setElementarySupportedChecked(checked)
                },
                onClickElementaryEnvironment = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "environment",
                    )
                    ExternalLinks.openInCustomTab(
                        this,
                        this@UpsellActivity,
                        "https://help.learning-app.example/InfoFaqCustomer/s/article/000002249",
                    )
                },
                onParentConsentCheckedChanged = { checked ->
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.TOGGLE,
                        "parent-approval",
                    )
                    viewModel.setParentConsentChecked(checked)
                },
                onTermsOfServiceClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "terms-of-service",
                    )
                    webViewNavigation.openWebView("https://cdn.provider.example/terms/stc-t-1001/index.html")
                },
                onPrivacyPolicyClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "privacy-policy",
                    )
                    webViewNavigation.openWebView("https://cdn.provider.example/terms/cmn-t-1001/index.html")
                },
                onConfirmPurchaseClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "submit",
                    )
                    viewModel.startPurchase(this)
                },
                onCommercialTransactionsLawLinkClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "transactions-law",
                    )
                    ExternalLinks.openUrlFromActivity(
                        this,
                        "https://learning-app.example/info/transaction/app.html",
                    )
                },
                onConfirmPurchaseCompleted = this::finish,
                onRetry = {
                    viewModel.startPurchase(this)
                },
                onDismissErrorDialog = viewModel::dismissError,
                onModalCloseClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "back",
                    )
                    this.finish()
                },
                onCloseClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "close",
                    )
                    this.finish()
                }
            )
        }
    }

    /**
     * Entry point and shared analytics identity for this activity.
     */
    companion object {
        private val basicPaymentScreen = ScreenInfo("upsell-basic-payment")

        /**
         * Always returns the same instance, so every event and screen view from this activity
         * carries one identical ScreenInfo.
         */
        val screen: ScreenInfo
            get() {
                return basicPaymentScreen
            }

        fun createIntent(
            context: Context,
            screenKindEnum: ScreenKindEnum
        ): Intent {
            // The enum goes in as a Serializable extra, since Kotlin enum classes are
            // Serializable.
            return Intent(context, UpsellActivity::class.java).apply {
                putExtra("arg_screen_kind", screenKindEnum)
            }
        }
    }
}
