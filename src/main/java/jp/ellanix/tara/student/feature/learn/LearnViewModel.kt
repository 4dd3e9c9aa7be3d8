/*
 * Runs a lesson screen that hosts a web view. On creation it does one of two things: it emits the
 * onboarding lesson URL after a short delay, or it starts a lesson session through the repository.
 * It also forwards every non-null access token from the auth sync to the page as JavaScript. All
 * screen state lives in one ViewState StateFlow that methods change with update and copy. One-off
 * commands to the screen go out through a SharedFlow of EventWrapper: JavaScript to run, a URL to
 * load, an onboarding-finished signal, or the upsell. Analytics methods read lessonSessionId,
 * which is set only while the latest session result carries started data.
 */
package jp.ellanix.tara.student.feature.learn

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.DrataViaLogger
import app.auth.TokenStorage
import app.common.util.InAppReviewManager
import app.common.util.PdfDownloadInfo
import app.distribution.DistributionPlatformProvider
import app.network.NetworkError
import app.environment.ServerEnvStore
import app.graphql.elementary.StartLessonSessionMutation
import app.logging.Logger
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import analytics.ScreenInfo
import app.support.EventWrapper
import app.support.collectApiResult
import app.tara.auth.TaraAuthSync
import jp.ellanix.tara.core.apolloSchema.type.ContractPlan
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.student.schema.LearningPdf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class LearnViewModel @javax.inject.Inject internal constructor(
  savedStateHandle: SavedStateHandle,
  private val apolloWrapper: LearnRepository,
  private val taraAuthTokenRepository: TokenStorage,
  private val webViewRefreshTokenUseCase: TaraAuthSync,
  private val serverEnvStore: ServerEnvStore,
  private val inAppReviewManager: InAppReviewManager,
  private val distributionPlatformProvider: DistributionPlatformProvider,
  private val preferencesStore: UserPreferencesRepository,
) : ViewModel() {

  /**
   * Navigation arguments are read once at construction. lessonCode and topicCode must be present
   * whenever startLessonSession runs, because it wraps both in checkNotNull.
   */
  private val lessonCode: String? = savedStateHandle["arg_lesson_code"]
  private val topicCode: String? = savedStateHandle["arg_topic_code"]
  private val missionId: String? = savedStateHandle["arg_mission_id"]
  /**
   * A missing argument counts as false, and the value goes to the repository as
   * forceEducationalPriority.
   */
  private val restudy: Boolean =
    savedStateHandle["arg_restudy"] ?: false
  private val tarasearchRefValue: String? =
    savedStateHandle["arg_tarasearch_ref_value"]
  private val previousScreenInfo: ScreenInfo? =
    savedStateHandle["arg_previous_screen_info"]
  private val learningReferrer: LearningReferrer? =
    savedStateHandle["arg_learning_referrer"]

  private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.empty)
  val state: StateFlow<ViewState> = _state.asStateFlow()

  /**
   * With replay = 2, a collector that subscribes after init still gets the latest two effects.
   * With no subscriber, tryEmit only refreshes that two-slot cache, so older effects are lost.
   */
  private val _event = MutableSharedFlow<EventWrapper<ViewEffect>>(replay = 2)
  val eventFlow: SharedFlow<EventWrapper<ViewEffect>> = _event.asSharedFlow()

  init {
    // A missing onboarding flag counts as false, which leads to the normal session path.
    val isOnboarding: Boolean =
      savedStateHandle["arg_is_onboarding"] ?: false

    // 500ms待ってからオンボーディングのレッスンURLへ遷移する
    if (isOnboarding) {
      // The onboarding branch never calls startLessonSession. It takes the base URL from the first
      // value of the environment flow, waits 500 ms, then appends the fixed onboarding path.
      viewModelScope.launch {
        val learnBaseUrl = serverEnvStore.observeTaraServerEnv().first().taraLearnBaseUrl

        delay(500)

        _event.tryEmit(
          EventWrapper(
            ViewEffect.StartNewLessonSucceeded(lessonUrl = "${learnBaseUrl}/webview/lesson/onboarding"),
          ),
        )
      }
    } else {
      startLessonSession()
    }

    // This collector lives as long as viewModelScope. Null tokens are skipped, and each non-null
    // token becomes the whole JavaScript string of an ExecuteJavaScript effect.
    viewModelScope.launch {
      webViewRefreshTokenUseCase.observeAccessToken().collect { accessToken ->
        accessToken ?: return@collect

        _event.tryEmit(
          EventWrapper(
            ViewEffect.ExecuteJavaScript(accessToken),
          ),
        )
      }
    }
  }

  /**
   * 現在接続中の環境に応じて，レッスンURLを返します
   */
  private suspend fun buildLessonUrlFromSession(lessonSession: StartLessonSessionMutation.LessonSession): String =
    buildLessonUrl(lessonSession.learningUrlPath)

  /**
   * Base and path are joined with no separator, so the path must bring its own leading slash. For
   * example, a base ending in "app" and a path "/lesson/7" give "app/lesson/7".
   */
  private suspend fun buildLessonUrl(learningUrlPath: String): String {
    val learnBaseUrl = serverEnvStore.observeTaraServerEnv().first().taraLearnBaseUrl
    return "${learnBaseUrl}$learningUrlPath"
  }

  /**
   * Tells the page that the native quit dialog was closed. cancelCloseDialog sends this after
   * hiding the dialog.
   */
  private fun notifyQuitLessonDialogClosed() {
    _event.tryEmit(
      EventWrapper(
        ViewEffect.ExecuteJavaScript("onCloseQuitLessonDialog()"),
      ),
    )
  }

  /**
   * One immutable snapshot of the screen; each change replaces the whole value through copy.
   */
  data class ViewState(
    val isLoading: Boolean,
    val error: LessonError?,
    val lessonSessionId: String?,
    val showCloseConfirmDialog: Boolean,
    val showCloseOnboardingWebViewConfirmDialog: Boolean,
    // 解説ビューのお絵描き機能が有効になっているかどうか
    val isDrawing: Boolean,
    // お絵描きボタン上のバルーンを表示すべきか
    val shouldShowDrawingBubble: Boolean?,
    val pdfDownloadInfo: PdfDownloadInfo?,
    val showPdfDownloadCompleteDialog: Boolean,
    val showPdfDownloadErrorDialog: Boolean,
    val showPdfDownloadStorageDeniedDialog: Boolean,
  ) {
    companion object {
      /**
       * Starting state: nothing loading, no error, every dialog hidden. shouldShowDrawingBubble
       * stays null until observeDrawingBubblePreference delivers its first value, so null means
       * "not yet known".
       */
      val empty = ViewState(
        isLoading = false,
        error = null,
        showCloseConfirmDialog = false,
        showCloseOnboardingWebViewConfirmDialog = false,
        isDrawing = false,
        shouldShowDrawingBubble = null,
        lessonSessionId = null,
        pdfDownloadInfo = null,
        showPdfDownloadCompleteDialog = false,
        showPdfDownloadErrorDialog = false,
        showPdfDownloadStorageDeniedDialog = false,
      )
    }
  }

  sealed class LessonError {
    // リトライ不要のエラー
    data class ClosableError(val throwable: Throwable) : LessonError()

    // リトライ可能なエラー
    data class RetriableError(val throwable: Throwable, val retry: () -> Unit) : LessonError()

    // WebViewでネットワークに接続できない場合のエラー
    data object WebViewNoNetworkError : LessonError() {
      /**
       * Created once along with the object, so every use of WebViewNoNetworkError shares this one
       * NetworkError.
       */
      val networkInfo: NetworkError = NetworkError()
    }

    // startLessonSessionの失敗時に発生するエラー
    data object StartLessonSessionError : LessonError()
  }

  fun clearError() {
    // Clears any kind of LessonError, including a RetriableError, without running its retry.
    _state.update {
      it.copy(error = null)
    }
  }

  fun showOnboardingCloseDialog() {
    _state.update {
      it.copy(showCloseOnboardingWebViewConfirmDialog = true)
    }
  }

  fun hideOnboardingCloseDialog() {
    _state.update {
      it.copy(showCloseOnboardingWebViewConfirmDialog = false)
    }
  }

  fun showCloseDialog() {
    _state.update {
      it.copy(showCloseConfirmDialog = true)
    }
  }

  /**
   * Besides hiding the dialog, notifies the page and logs a "cancel" suspend event. trackAction
   * skips that log while no session id exists.
   */
  fun cancelCloseDialog() {
    _state.update {
      it.copy(showCloseConfirmDialog = false)
    }
    notifyQuitLessonDialogClosed()
    trackAction(action = "cancel")
  }

  fun startDrawing() {
    _state.update { it.copy(isDrawing = true) }
  }

  fun stopDrawing() {
    _state.update { it.copy(isDrawing = false) }
  }

  /**
   * Stores the dismissal. An active observeDrawingBubblePreference collector then sees true and
   * turns shouldShowDrawingBubble to false.
   */
  fun markDrawingBubbleSeen() {
    viewModelScope.launch {
      preferencesStore.update(
        key = PrefKey.elementaryLearningDrawingBubbleDismissedKey,
        value = true,
      )
    }
  }

  /**
   * Each call launches a new collector, so calling it twice leaves two collectors writing the same
   * field.
   */
  fun observeDrawingBubblePreference() {
    viewModelScope.launch {
      preferencesStore.observe(
        key = PrefKey.elementaryLearningDrawingBubbleDismissedKey,
        default = false,
      ).collect { dismissed ->
        _state.update { it.copy(shouldShowDrawingBubble = !dismissed) }
      }
    }
  }

  fun requestInAppReview() {
    viewModelScope.launch {
      inAppReviewManager.maybeShowReview()
    }
  }

  fun trackLessonStart() {
    // Returns without logging unless both the session id and the referrer argument are present, so
    // nothing is logged before a session has started.
    val lessonSessionId = _state.value.lessonSessionId ?: return
    val learningReferrer = learningReferrer ?: return
    AnalyticsLogger.logLearningShown(
      topicCode = topicCode,
      lessonCode = lessonCode,
      screenInfo = previousScreenInfo,
      lessonSessionId = lessonSessionId,
      learningReferrer = learningReferrer,
    )
  }

  fun trackPreviousScreen() {
    // Unlike trackLessonStart, this passes lessonSessionId through even when it is null.
    DrataViaLogger.logStartedFromDrataVia(
      screenInfo = previousScreenInfo,
      lessonSessionId = _state.value.lessonSessionId,
    )
  }

  /**
   * オンボーディング完了APIレスポンスの状態監視
   */
  fun observeLoadingState() {
    // Collects the repository's getLessonList results. Every result overwrites isLoading and
    // error: a result with no error clears any earlier error. Each result that carries data emits
    // UpdateOnboardingFinishSucceeded.
    viewModelScope.launch {
      collectApiResult(apolloWrapper.getLessonList()) { result ->
        _state.update {
          it.copy(
            isLoading = result.isLoading,
            error = result.errorOrNull?.let { throwable -> LessonError.ClosableError(throwable) },
          )
        }

        if (result.dataOrNull != null) {
          _event.tryEmit(
            EventWrapper(
              ViewEffect.UpdateOnboardingFinishSucceeded,
            ),
          )
        }
      }
    }
  }

  fun attachAccessTokenToWebView() {
    // checkNotNull throws IllegalStateException when no token is stored. The token is placed
    // inside single quotes in the JavaScript call.
    val accessToken =
      checkNotNull(taraAuthTokenRepository.load()).taraAccessToken
    _event.tryEmit(
      EventWrapper(
        ViewEffect.ExecuteJavaScript("attachAccessToken('${accessToken}')"),
      ),
    )
  }

  // WebViewにアプリのバージョンを伝えるメソッド
  fun attachAppVersionToWebView() {
    // Sent as the string argument of attachAppVersion in the page.
    val appVersion = "25.7.0"
    _event.tryEmit(
      EventWrapper(
        ViewEffect.ExecuteJavaScript("attachAppVersion('${appVersion}')"),
      ),
    )
  }

  // 配布方法をWebViewに伝えるメソッド
  fun attachDistributionPlatformToWebView() {
    // Passes the label of the platform that the provider reports when called.
    val javascript =
      "attachAndroidDistributionPlatform('${distributionPlatformProvider.get().label}')"
    _event.tryEmit(
      EventWrapper(
        ViewEffect.ExecuteJavaScript(javaScriptCode = javascript),
      ),
    )
  }

  // WebViewの表示が変わったことを伝えるメソッド
  fun notifyEnterBackground() {
    // This method and notifyEnterForeground only send JavaScript; they change no state.
    _event.tryEmit(EventWrapper(ViewEffect.ExecuteJavaScript("onEnterBackground()")))
  }

  fun notifyEnterForeground() {
    _event.tryEmit(EventWrapper(ViewEffect.ExecuteJavaScript("onEnterForeground()")))
  }

  // 以降から、PDF DL関連

  val pdfDownloadInfo: PdfDownloadInfo?
    get() {
      // Read-only view of the pending download; it is null when no download is in progress.
      return _state.value.pdfDownloadInfo
    }

  /**
   * PDFをdownload中の状態に遷移させる
   */
  fun startPdfDownload(learningPdf: LearningPdf, fileName: String) {
    // Replaces any download that is still pending. The PDF's type, URL, the given file name and
    // the PDF's session id are copied into PdfDownloadInfo.
    _state.update {
      it.copy(
        pdfDownloadInfo = PdfDownloadInfo(
          learningPdf.type,
          learningPdf.url,
          fileName,
          learningPdf.lessonSessionId,
        ),
      )
    }
  }

  /**
   * PDF DLを完了する
   */
  fun completePdfDownload() {
    // Returns early when nothing is pending, so a repeated call neither shows the dialog again nor
    // logs twice. The info is captured before it is cleared so the log can still use it.
    val pdfDownloadInfo = _state.value.pdfDownloadInfo ?: return
    _state.update {
      it.copy(
        pdfDownloadInfo = null,
        showPdfDownloadCompleteDialog = true,
      )
    }
    AnalyticsLogger.logTextDownload(
      pdfType = pdfDownloadInfo.pdfType,
      fileName = pdfDownloadInfo.pdfFileNameFromUrl,
      screenInfo = LearningActivity.screenInfo(),
      lessonSessionId = pdfDownloadInfo.lessonSessionId,
    )
  }

  fun dismissPdfDownloadCompleteDialog() {
    _state.update {
      it.copy(showPdfDownloadCompleteDialog = false)
    }
  }

  /**
   * Also drops the pending info, so a later completePdfDownload does nothing.
   */
  fun showPdfErrorDialog() {
    _state.update {
      it.copy(
        showPdfDownloadErrorDialog = true,
        pdfDownloadInfo = null,
      )
    }
  }

  fun dismissPdfErrorDialog() {
    _state.update {
      it.copy(showPdfDownloadErrorDialog = false)
    }
  }

  /**
   * Unlike the error dialog, this keeps pdfDownloadInfo as it is.
   */
  fun showPdfStorageDeniedDialog() {
    _state.update {
      it.copy(showPdfDownloadStorageDeniedDialog = true)
    }
  }

  fun dismissPdfStorageDeniedDialog() {
    _state.update {
      it.copy(showPdfDownloadStorageDeniedDialog = false)
    }
  }

  /**
   * Replaces whatever error is currently shown.
   */
  fun showWebViewNoNetworkError() {
    _state.update {
      it.copy(error = LessonError.WebViewNoNetworkError)
    }
  }

  fun showUpsell() {
    _event.tryEmit(EventWrapper(ViewEffect.ShowUpsell))
  }

  fun refreshWebViewToken() {
    viewModelScope.launch {
      // Only asks for a refresh. Any new token arrives through the observeAccessToken collector
      // started in init.
      webViewRefreshTokenUseCase.requestRefresh()
    }
  }

  fun startLessonSession() {
    // Each call starts a new collection. The retry of RetriableError points back to this method,
    // so retrying starts another session request. Every result rewrites isLoading, error and
    // lessonSessionId, and any result without Started data resets the id to null.
    viewModelScope.launch {
      collectApiResult(
        apolloWrapper.getLessonDetail(
          lessonCode = checkNotNull(lessonCode),
          topicCode = checkNotNull(topicCode),
          missionId = missionId,
          forceEducationalPriority = restudy,
          tarasearchRefValue = tarasearchRefValue,
        ),
      ) { result ->
        _state.update { viewState ->
          viewState.copy(
            isLoading = result.isLoading,
            error = result.errorOrNull?.let { throwable ->
              LessonError.RetriableError(
                throwable,
                retry = ::startLessonSession,
              )
            },
            lessonSessionId = when (val data = result.dataOrNull) {
              is MissionDueSection.Started -> data.lessonSession.id
              else -> null
            },
          )
        }

        // Results without data, such as loading or error results, end here after the state update.
        when (val data = result.dataOrNull ?: return@collectApiResult) {
          is MissionDueSection.Started -> {
            _event.tryEmit(
              EventWrapper(
                ViewEffect.StartNewLessonSucceeded(
                  lessonUrl = buildLessonUrlFromSession(data.lessonSession),
                ),
              ),
            )
          }
          is MissionDueSection.AlnoVioKindSelectViewState -> {
            // Only a required basic plan leads to the upsell. Any other plan, or a reason without
            // a required plan, becomes StartLessonSessionError.
            val contractPlan = data.reason.onRequiredPlan?.requiredPlan
            if (contractPlan == ContractPlan.basic) {
              // Reports a fixed message to the error reporter before the upsell effect is emitted.
              Logger.ErrorReporter.report(
                "\u5b66\u7fd2\u3092\u306f\u3058\u3081\u308b\u306b\u306fBasic\u30d7\u30e9\u30f3\u306e\u5951\u7d04\u304c\u5fc5\u8981\u306a\u305f\u3081\u30a2\u30c3\u30d7\u30bb\u30eb\u306b\u9077\u79fb\u3057\u307e\u3059",
              )
              showUpsell()
            } else {
              _state.update { it.copy(error = LessonError.StartLessonSessionError) }
            }
          }
          else -> {}
        }
      }
    }
  }

  /**
   * 起動直後に学習を終了した場合はlessonSessionIdがnullのため記録しない
   */
  fun trackAction(action: String) {
    // Reads the current id at call time, so an action before the session starts is not recorded.
    val lessonSessionId = _state.value.lessonSessionId
    if (lessonSessionId != null) {
      AnalyticsLogger.logSuspendLearning(action = action, lessonSessionId = lessonSessionId)
    }
  }

  /**
   * One-off commands the screen carries out once each; they are wrapped in EventWrapper when
   * emitted.
   */
  sealed class ViewEffect {
    data class ExecuteJavaScript(val javaScriptCode: String) : ViewEffect()
    data class StartNewLessonSucceeded(val lessonUrl: String) : ViewEffect()
    data object UpdateOnboardingFinishSucceeded : ViewEffect()
    data object ShowUpsell : ViewEffect()
  }

  companion object
}
