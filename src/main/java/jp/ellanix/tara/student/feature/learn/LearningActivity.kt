/*
 * Runs a lesson page in a WebView and wraps it in a drawing scaffold picked by the screen kind in
 * the intent (junior high or elementary). LearningScreen creates the WebView, and the activity
 * then adds JavaScript bridges that send page calls to LearnViewModel and the analytics trackers.
 * After that it collects the view model's one-shot effects: upsell, lesson load, script execution
 * and onboarding finish. A PDF pick from the modal goes through a permission check or straight to
 * DownloadManager, and a receiver that is live only between onResume and onPause matches the
 * completion broadcast against the stored download id. Companion factories build the intents whose
 * extras the rest of the class reads.
 */
package jp.ellanix.tara.student.feature.learn

import adaptive.rememberSplitViewState
import app.web.WebEventLogger as AnalyticsWebInterface
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.elbetia.showOnce
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator
import drawing.elementary.ElementaryDrawingScaffold
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.KarteEvent
import jp.ellanix.tara.core.logger.KarteParam
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.student.schema.LearningPdf
import drawing.juniorhigh.JuniorHighDrawingScaffold
import screen.ScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import pdfdownload.enqueueDownload
import pdfdownload.pdfTypeLabelRes
import pdfmodal.LearningDownloadPdfModalFragment
import resources.R
import navigation.RouterNavigation
import learn.pdfdownload.ForEachScreenKind
import app.sound.SoundEffectorProvider
import app.sound.SoundEffectPlayer
import app.elementary.ui.ElementarySplitViewErrorScreen
import app.support.StatusBarUtils
import tracking.KarteTracker
import analytics.ScreenInfo
import analytics.ScreenTracker
import navigation.UpsellNavigation
import app.karte.support.KarteLessonLogBridge
import app.karte.support.handleStoragePermissionResult
import app.karte.support.launchWhenResumed
import app.karte.support.lockOrientationForScreen
import app.karte.support.requestStoragePermission
import webbridge.WebViewInterface

/**
 * Implements the modal's Listener so a PDF chosen in the bottom sheet returns through
 * onLearningPdfSelected.
 */
class LearningActivity : LearnBaseActivity(), LearningDownloadPdfModalFragment.Listener {

    private val viewModel: LearnViewModel by viewModels()

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var soundEffector: SoundEffectPlayer

    @Inject
    lateinit var upsellNavigation: UpsellNavigation

    @Inject
    lateinit var routerNavigation: RouterNavigation

    /**
     * Reads the extra on every access, so the value always matches the current intent; all three
     * factories set it, and an intent without it makes the non-null cast throw.
     */
    private val screenKind: ScreenKindEnum
        get() = intent.getSerializableExtra("arg_screen_kind") as ScreenKindEnum

    /**
     * When no other activity is below this one in the task (for example after the elementary
     * factory's NEW_TASK launch), the router opens first, so closing the lesson shows the router
     * instead of leaving the task empty.
     */
    override fun finish() {
        if (isTaskRoot) {
            routerNavigation.openRouter()
        }
        super.finish()
    }

    /**
     * Set only from LearningScreen's onCreatedWebView callback, so onDestroy must check
     * isInitialized, and the ExecuteJavaScript effect relies on it already being assigned.
     */
    private lateinit var webView: WebView
    /**
     * Holds the id returned by enqueueDownload; null means no download from this screen is waiting
     * for its broadcast.
     */
    private var downloadId: Long? = null

    // Reports the result of the PDF download started from this screen.
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with no id extra yields -1, which never equals a stored id and never
            // equals null.
            val receivedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (receivedId == downloadId) {
                val manager = context.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().setFilterById(receivedId)
                val cursor = manager.query(query)
                if (cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // getColumnIndex returns -1 for a missing column, and reading with it would
                    // throw, so the status is skipped in that case.
                    if (statusIndex != -1) {
                        // Only the two final states matter here; any other status leaves the
                        // dialogs untouched.
                        when (cursor.getInt(statusIndex)) {
                            DownloadManager.STATUS_SUCCESSFUL -> viewModel.completePdfDownload()
                            DownloadManager.STATUS_FAILED -> viewModel.showPdfErrorDialog()
                        }
                    }
                }
                cursor.close()
            }
            downloadId = null
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the hidden status bar are set up before super.onCreate, so the window
        // is configured before any content is attached.
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        val windowInsetsController = WindowCompat.getInsetsController(
            window, window.decorView,
        )
        windowInsetsController.apply {
            // With the bar hidden, a swipe shows it only for a moment instead of bringing it back
            // for good.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }
        super.onCreate(savedInstanceState)
        // Back never closes the screen directly; it asks the view model for a confirmation dialog,
        // and the onboarding flag (false when absent) picks which one.
        onBackPressedDispatcher.addCallback(this) {
            val isOnboarding = intent.getBooleanExtra("arg_is_onboarding", false)
            if (isOnboarding) {
                viewModel.showOnboardingCloseDialog()
            } else {
                viewModel.showCloseDialog()
            }
        }
        // Only elementary lessons keep the display awake while this window is shown.
        if (screenKind == ScreenKindEnum.elementary) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            CompositionLocalProvider(
                SoundEffectorProvider provides soundEffector,
            ) {
                // When this reports true, the elementary scaffold is told to hide and the
                // split-view error screen is drawn over it.
                val isSplit = rememberSplitViewState()
                val webViewNavigator = rememberWebViewNavigator()
                // One lambda is shared by both scaffolds, so the WebView wiring is the same
                // whichever screen kind is shown.
                val webContent: @Composable () -> Unit = {
                    LearningScreen(
                        viewModel = viewModel,
                        navigator = webViewNavigator,
                        screenKind = screenKind,
                        onCreatedWebView = {
                            webView = it
                            setupWebView(webView)
                            observeEvents(webViewNavigator)
                        },
                        onWebViewNoNetworkError = viewModel::showWebViewNoNetworkError,
                        onBack = ::finish,
                        onHandleDeeplink = { url ->
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        },
                    )
                }
                // Renders only the branch that matches screenKind.
                ForEachScreenKind(
                    screenKind = screenKind,
                    juniorHigh = {
                        JuniorHighDrawingScaffold(
                            screenType = if (calculateWindowSizeClass(this@LearningActivity).widthSizeClass == WindowWidthSizeClass.Compact) ScreenType.Phone else ScreenType.Tablet,
                            showWindow = state.isDrawing,
                            onDrawingClick = viewModel::startDrawing,
                            dismissDrawingWindow = viewModel::stopDrawing,
                            content = { webContent() },
                        )
                    },
                    elementary = {
                        ElementaryDrawingScaffold(
                            hidden = isSplit,
                            viewState = state,
                            onDrawingClick = viewModel::startDrawing,
                            dismissDrawingWindow = viewModel::stopDrawing,
                            dismissDrawingTooltip = viewModel::markDrawingBubbleSeen,
                            content = { webContent() },
                        )
                        if (isSplit) {
                            ElementarySplitViewErrorScreen()
                        }
                    },
                )
            }
        }
    }

    /**
     * Destroys the WebView after the activity's own teardown; the guard covers the case where
     * composition never created one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::webView.isInitialized) {
            webView.destroy()
        }
    }

    /**
     * Pairs with the registration in onResume, so a download that finishes while the screen is
     * paused is not reported by this receiver.
     */
    override fun onPause() {
        unregisterReceiver(downloadReceiver)
        viewModel.notifyEnterBackground()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the storage-permission helper that requestStoragePermission
        // started from.
        handleStoragePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        viewModel.notifyEnterForeground()
        // Only the elementary scaffold shows the drawing tooltip, so the bubble preference is
        // watched only for that kind.
        if (screenKind == ScreenKindEnum.elementary) {
            viewModel.observeDrawingBubblePreference()
        }
        // The completion broadcast comes from the system download service, another process, so the
        // receiver must be registered as exported to get it.
        ContextCompat.registerReceiver(
            this,
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    /**
     * Turns the PDF type into a localized label through its string resource and passes both to the
     * view model before storage is requested; downloadPdf later reads viewModel.pdfDownloadInfo.
     */
    override fun onLearningPdfSelected(learningPdf: LearningPdf) {
        val pdfTypeLabel = getString(
            pdfTypeLabelRes(learningPdf.type),
        )
        viewModel.startPdfDownload(learningPdf, pdfTypeLabel)
        requestPdfStorage()
    }

    private fun requestPdfStorage() {
        // From Android 10 (Q) the download is enqueued at once; on older versions the storage
        // permission request comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadPdf()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Public so the permission-result helper can reach it from outside this class.
     */
    fun onPdfStorageDenied() {
        viewModel.showPdfStorageDeniedDialog()
    }

    fun downloadPdf() {
        // Returns without doing anything when the view model holds no download info.
        val downloadInfo = viewModel.pdfDownloadInfo ?: return
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // onStart stores the id that the receiver will later match; onFailure covers an enqueue
        // that never started.
        enqueueDownload(
            manager = downloadManager,
            pdfUrl = downloadInfo.pdfUrl,
            filename = downloadInfo.fileName,
            notificationDescription = getString(R.string.pdf_download_title),
            onStart = { id -> downloadId = id },
            onFailure = { viewModel.showPdfErrorDialog() },
        )
    }

    /**
     * Delegates to the shared helper, passing the screen kind the helper needs.
     */
    fun lockOrientation() {
        lockOrientationForScreen(
            this,
            screenKind,
        )
    }

    private fun onPdfDownloadRequested(url: String) {
        val bottomSheet = LearningDownloadPdfModalFragment.newInstance(url)
        // The tag passed to showOnce names this sheet in the fragment manager.
        bottomSheet.showOnce(supportFragmentManager, "LearningDownloadPdfModalFragment")
    }

    private fun playSoundEffect(effect: SoundEffect) {
        soundEffector.play(effect)
    }

    /**
     * Runs each time onCreatedWebView fires. The collector stops below the STARTED state and
     * restarts above it, and a wrapper whose content is null is skipped.
     */
    private fun observeEvents(webViewNavigator: WebViewNavigator) {
        viewModel.eventFlow
            .onEach { event ->
                val viewEffect = event?.content ?: return@onEach
                when (viewEffect) {
                    is LearnViewModel.ViewEffect.ShowUpsell -> {
                        upsellNavigation.showUpsell(screenKind)
                        // Upsell replaces the lesson, so the activity finishes right after it
                        // opens.
                        finish()
                    }
                    is LearnViewModel.ViewEffect.StartNewLessonSucceeded -> {
                        // The lesson loads only once the activity is resumed, so the URL is not
                        // loaded while the screen is in the background.
                        launchWhenResumed(this) {
                            loadLesson(webViewNavigator, viewEffect.lessonUrl)
                        }
                    }
                    is LearnViewModel.ViewEffect.ExecuteJavaScript -> {
                        // The callback is null, so any result the script returns is discarded.
                        webView.evaluateJavascript(viewEffect.javaScriptCode, null)
                    }
                    is LearnViewModel.ViewEffect.UpdateOnboardingFinishSucceeded -> {
                        KarteTracker.track(
                            KarteEvent.ONBOARDING_END,
                        )
                        finish()
                    }
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * Screen, previous-screen and lesson-start tracking run before the URL loads; the load itself
     * moves to Main because WebView may only be used from the main thread.
     */
    private suspend fun loadLesson(webViewNavigator: WebViewNavigator, lessonUrl: String) {
        // Tags the screen event with the session id taken from the current state snapshot.
        ScreenTracker.trackScreen(SCREEN_INFO, lessonSessionId = viewModel.state.value.lessonSessionId)
        viewModel.trackPreviousScreen()
        viewModel.trackLessonStart()
        withContext(Dispatchers.Main) {
            webViewNavigator.loadUrl(lessonUrl)
        }
    }

    /**
     * JavaScript must be on for the page to call the three bridges added below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(
        webView: WebView,
    ) {
        // Turns on DOM storage, so the page can use localStorage and sessionStorage.
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        val userAgent = webView.settings.userAgentString
        // The WebView version is taken from the default user-agent string before any page loads.
        AnalyticsLogger.setWebViewVersion(userAgent)
        // The second argument is the global name through which page scripts reach each bridge
        // object.
        webView.addJavascriptInterface(
            WebViewInterface(
                attachAccessToken = viewModel::attachAccessTokenToWebView,
                refreshAccessToken = viewModel::refreshWebViewToken,
                attachAppVersion = viewModel::attachAppVersionToWebView,
                finish = ::finish,
                showCloseDialog = viewModel::showCloseDialog,
                showOnboardingCloseDialog = viewModel::showOnboardingCloseDialog,
                markAsOnboardingFinished = viewModel::observeLoadingState,
                showUpsell = viewModel::showUpsell,
                showPdfDownloadModal = ::onPdfDownloadRequested,
                playSoundEffect = ::playSoundEffect,
                incrementVideoInstructionFinishedCount = viewModel::requestInAppReview,
                attachDistributionPlatformToWebView = viewModel
                    ::attachDistributionPlatformToWebView,
            ),
            "WebViewInterface",
        )
        // The supplier is a lambda, so the analytics bridge reads the screen info when it needs it
        // rather than holding a copy.
        webView.addJavascriptInterface(
            AnalyticsWebInterface(json, { screenInfo() }),
            "AnalyticsWebInterface",
        )
        // The four callbacks form a two-by-two grid of event and status: for example, a mastered
        // elementary lesson with code "A1" sends ELEMENTARY_LESSON_COMPLETE with status "mastered"
        // and code "A1".
        webView.addJavascriptInterface(
            KarteLessonLogBridge(
                sendLessonCompletedKarteEvent = { lessonCode ->
                    KarteTracker.trackWithParams(KarteEvent.LESSON_COMPLETE, mapOf(
                        KarteParam.LESSON_STATUS to "completed",
                        KarteParam.LESSON_CODE to lessonCode,
                    ))
                },
                sendLessonMasteredKarteEvent = { lessonCode ->
                    KarteTracker.trackWithParams(KarteEvent.LESSON_COMPLETE, mapOf(
                        KarteParam.LESSON_STATUS to "mastered",
                        KarteParam.LESSON_CODE to lessonCode,
                    ))
                },
                sendElementaryLessonCompletedKarteEvent = { lessonCode ->
                    KarteTracker.trackWithParams(KarteEvent.ELEMENTARY_LESSON_COMPLETE, mapOf(
                        KarteParam.LESSON_STATUS to "completed",
                        KarteParam.LESSON_CODE to lessonCode,
                    ))
                },
                sendElementaryLessonMasteredKarteEvent = { lessonCode ->
                    KarteTracker.trackWithParams(KarteEvent.ELEMENTARY_LESSON_COMPLETE, mapOf(
                        KarteParam.LESSON_STATUS to "mastered",
                        KarteParam.LESSON_CODE to lessonCode,
                    ))
                },
            ),
            "KarteLogInterface",
        )
    }

    companion object {
        /**
         * Shared by screen tracking in loadLesson and the analytics bridge.
         */
        private val SCREEN_INFO = ScreenInfo("learning")

        fun screenInfo(): ScreenInfo = SCREEN_INFO

        /**
         * Builds a junior-high lesson launch; nullable mission and tarasearch values are still
         * put, as null extras.
         */
        fun buildIntent(
            context: Context,
            lessonCode: String,
            topicCode: String,
            missionId: String?,
            restudy: Boolean,
            learningReferrer: LearningReferrer,
            tarasearchRefValue: String?,
            previousScreenInfo: ScreenInfo?,
        ): Intent {
            return Intent(context, LearningActivity::class.java).apply {
                putExtra("arg_lesson_code", lessonCode)
                putExtra("arg_topic_code", topicCode)
                putExtra("arg_mission_id", missionId)
                putExtra("arg_restudy", restudy)
                putExtra("arg_learning_referrer", learningReferrer)
                putExtra("arg_tarasearch_ref_value", tarasearchRefValue)
                putExtra("arg_previous_screen_info", previousScreenInfo)
                putExtra("arg_screen_kind", ScreenKindEnum.junior_high)
            }
        }

        /**
         * Adds NEW_TASK, so this activity can be the task root, which makes finish open the
         * router.
         */
        fun buildElementaryIntent(
            context: Context,
            lessonCode: String,
            topicCode: String,
            restudy: Boolean,
            previousScreenInfo: ScreenInfo?,
            learningReferrer: LearningReferrer,
        ): Intent {
            return Intent(context, LearningActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("arg_lesson_code", lessonCode)
                putExtra("arg_topic_code", topicCode)
                putExtra("arg_restudy", restudy)
                putExtra("arg_previous_screen_info", previousScreenInfo)
                putExtra("arg_screen_kind", ScreenKindEnum.elementary)
                putExtra("arg_learning_referrer", learningReferrer)
            }
        }

        /**
         * Carries no lesson code, only the onboarding flag, junior-high kind and mission referrer;
         * the flag turns back presses into the onboarding close dialog.
         */
        fun buildOnboardingIntent(
            context: Context,
        ): Intent {
            return Intent(context, LearningActivity::class.java).apply {
                putExtra("arg_is_onboarding", true)
                putExtra("arg_screen_kind", ScreenKindEnum.junior_high)
                putExtra("arg_learning_referrer", LearningReferrer.JUNIOR_MISSION)
            }
        }
    }
}
