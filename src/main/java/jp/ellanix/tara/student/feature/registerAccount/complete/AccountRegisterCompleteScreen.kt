/*
 * Drives the screen shown after account registration by choosing one of three contents from the
 * view model's screenPattern and firing callbacks as the state changes. On first composition and
 * whenever the screen metrics change, it reports the checked screen size and the flow's screenKind
 * to the view model, which decides the pattern. Each content's clicks log an analytics component
 * event under that pattern's ScreenInfo, then open an external page in a custom tab, call
 * exchangeToken, or navigate to the web. When loading ends with tokenExchangeFinished set,
 * onTokenExchangeFinished is called. The loading indicator is emitted after the content whenever
 * isLoading is true.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import adaptive.rememberScreenMetrics
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.distribution.route.ScreenSizeChecker
import app.elbetia.CommonComposables
import app.support.ExternalLinks
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterViewModel
import jp.ellanix.tara.student.feature.registerAccount.activityHiltViewModel
import analytics.ScreenInfo
import analytics.ScreenTracker

/**
 * Each ScreenInfo is used both for resume-time screen tracking and as screenInfo on click events,
 * so a pattern's events are grouped under one screen name.
 */
private val accountRegisterCompleteScreen = ScreenInfo("account-register-complete")

private val elementaryAccountRegisterCompleteScreen =
    ScreenInfo("elementary-account-register-complete")

private val elementaryAccountRegisterCompleteUnsupportedScreen =
    ScreenInfo("elementary-account-register-complete-unsupported")

@Composable
fun AccountRegisterCompleteScreen(
    onTokenExchangeFinished: () -> Unit,
    navigateToAyaOnWeb: () -> Unit,
    model: AccountRegisterCompleteViewModel = hiltViewModel(),
    accountRegisterViewModel: AccountRegisterViewModel = activityHiltViewModel(),
) {
    // Swallow the system back action on this screen.
    BackHandler(onBack = { })
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // object is kept so the effect below can read its current value.
    val state = model.state.collectAsStateWithLifecycle()
    val screenState = state.value
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on isLoading, so the effect reruns only when that flag flips. Example: exchangeToken
    // sets isLoading true, the effect runs and does nothing; isLoading then turns false with
    // tokenExchangeFinished true, the effect reruns and the callback fires. If
    // tokenExchangeFinished changed while isLoading stayed the same, nothing would fire.
    LaunchedEffect(screenState.isLoading) {
        if (state.value.isLoading.not() && state.value.tokenExchangeFinished) {
            onTokenExchangeFinished()
        }
    }

    // The metrics value keys the effect below, so a new pattern is requested each time it changes.
    val screenMetrics = rememberScreenMetrics()
    // Until updateScreenPattern stores a pattern, the when below may fall to else and show no
    // content.
    LaunchedEffect(screenMetrics) {
        model.updateScreenPattern(
            output = ScreenSizeChecker.checkAndReport(screenMetrics),
            screenKind = accountRegisterViewModel.screenKind,
        )
    }

    // Only the active branch is composed, so only its resume tracker is registered; any other
    // pattern value renders nothing besides the loading indicator.
    when (screenState.screenPattern) {
        AccountRegisterCompleteViewModel.ScreenPattern.JUNIOR_HIGH -> {
            // An ON_RESUME observer added while the lifecycle is already resumed still receives
            // that event, so the screen is tracked on entry and on every return to the foreground.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { ScreenTracker.trackScreen(accountRegisterCompleteScreen) }
            // The next button logs and then starts the token exchange; the loading effect above
            // turns its completion into onTokenExchangeFinished.
            AccountRegisterCompleteContent(
                nextButtonOnClick = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = accountRegisterCompleteScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "next",
                    )
                    model.exchangeToken()
                },
            )
        }

        AccountRegisterCompleteViewModel.ScreenPattern.ELEMENTARY -> {
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { ScreenTracker.trackScreen(elementaryAccountRegisterCompleteScreen) }
            // The recommended-environment URL comes from the content itself, while the guide
            // address is fixed here. Start learning follows the same token-exchange path as the
            // junior high pattern.
            AccountRegisterCompleteForElementaryContent(
                onOpenRecommendedEnvironmentClicked = { url ->
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = elementaryAccountRegisterCompleteScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "recommend-env",
                    )
                    ExternalLinks.openInCustomTab(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        url = url,
                    )
                },
                onGuideClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = elementaryAccountRegisterCompleteScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.IMAGE,
                        suffix = "guide",
                    )
                    ExternalLinks.openInCustomTab(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        url = "https://www.learning.example/info/guide/start/elementary/lower/",
                    )
                },
                onStartLearningClicked = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = elementaryAccountRegisterCompleteScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "start-learning",
                    )
                    model.exchangeToken()
                },
            )
        }

        // This pattern never calls exchangeToken, so onTokenExchangeFinished can only be reached
        // from the other two. Its third action leaves the app through navigateToAyaOnWeb instead.
        AccountRegisterCompleteViewModel.ScreenPattern
            .ELEMENTARY_UNSUPPORTED_DEVICE,
        -> {
            // Uses the unsupported-device ScreenInfo, separate from the elementary one, so both
            // patterns can be told apart in tracking.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                ScreenTracker.trackScreen(elementaryAccountRegisterCompleteUnsupportedScreen)
            }
            UnsupportedContent(
                onRecommendedEnvironmentClick = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = elementaryAccountRegisterCompleteUnsupportedScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "recommended-env",
                    )
                    ExternalLinks.openInCustomTab(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        url = "https://help.learning.example/InfoFaqCustomer/s/article/000002249",
                    )
                },
                onGuideClick = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = elementaryAccountRegisterCompleteUnsupportedScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "guide",
                    )
                    ExternalLinks.openInCustomTab(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        url = "https://www.learning.example/info/guide/start/elementary/lower/",
                    )
                },
                onLoginAyaClick = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = elementaryAccountRegisterCompleteUnsupportedScreen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "login-aya",
                    )
                    navigateToAyaOnWeb()
                },
            )
        }

        else -> Unit
    }

    // Emitted after the when, so the chosen content stays composed while the indicator is shown.
    if (screenState.isLoading) {
        CommonComposables.LoadingIndicator()
    }
}
