/*
 * Hosts the course detail screen as a Compose view inside a fragment, rendering the view model's
 * state and routing user taps to the view model, analytics events, lesson navigation and external
 * links. The course code comes from the fragment arguments. Each onResume reloads the course and
 * registers a download-complete receiver, which onPause unregisters. A PDF menu tap first records
 * the request in the view model. On Android Q and later it then enqueues a DownloadManager
 * download at once; on older versions it requests storage permission instead, and the stored
 * download id lets the receiver react only to this fragment's download.
 */
package jp.ellanix.tara.original.feature.coursedetail

import analytics.trackEvent
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.CommonComposables
import app.elbetia.ElbeTiaDialogClickEvent
import app.common.util.ExternalLinkOpener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.PdfType
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.LearningReferrer
import navigation.LearningNavigation
import app.logging.Logger
import navigation.MissionDetailNavigationInput
import pdfaction.PdfActionLabels
import pdfdownload.enqueueDownload
import pdfdownload.pdfTypeLabelRes
import resources.R
import analytics.ScreenInfo
import screen.trackScreenView
import app.support.collectEventWithLifecycle
import app.support.ExternalLinks.openUrlFromActivity
import app.coursedetail.ui.onPermissionResult
import app.coursedetail.ui.requestStoragePermission
import app.coursedetail.ui.ToolbarMenuItem

class CourseDetailFragment : CourseDetailFragmentBase() {
  companion object {
    private val courseDetailScreen = ScreenInfo("course-detail")
    private val courseDetailMenuScreen = ScreenInfo("course-detail-menu")
    /**
     * Stores the code under the same key that courseCode reads, so the two keys must change
     * together.
     */
    fun createArguments(courseCode: String) = bundleOf("arg_course_code" to courseCode)
    /**
     * Only the main screen's info is exposed; the menu screen info stays private to this class.
     */
    val screenName: ScreenInfo get() = courseDetailScreen
  }

  /**
   * Read from the arguments on every access. It throws if the fragment has no arguments or the key
   * is absent, so the fragment must be created with createArguments.
   */
  private val courseCode: String
    get() = requireNotNull(requireArguments().getString("arg_course_code"))
  /**
   * Scoped to this fragment, so the state and any pending events survive configuration changes
   * along with it.
   */
  private val viewModel by viewModels<CourseDetailViewModel>()

  @Inject
  lateinit var relatedInfoLauncher: ExternalLinkOpener

  @Inject
  lateinit var learningNavigation: LearningNavigation
  /**
   * These two callbacks must be assigned by whoever creates the fragment before the user taps a
   * mission card or back. Otherwise those taps throw UninitializedPropertyAccessException.
   */
  lateinit var onNavigateToMissionDetail: (MissionDetailNavigationInput) -> Unit
  lateinit var onBackClick: () -> Unit

  /**
   * Id of the download this fragment enqueued, set by enqueueDownload's onStart; null means no
   * download is being tracked.
   */
  private var downloadId: Long? = null

  /**
   * The lesson dialog's replay callback passes true here, while its start callback and the view
   * model event pass false. The value reaches openLearning as shouldRestart.
   */
  private fun navigateToLesson(lessonCode: String, topicCode: String, alwaysShowDialog: Boolean) {
    learningNavigation.openLearning(
      lessonCode = lessonCode,
      topicCode = topicCode,
      null,
      shouldRestart = alwaysShowDialog,
      learningReferrer = LearningReferrer.JUNIOR_LESSON,
      screenInfo = courseDetailScreen,
    )
  }

  private fun observeEvents() {
    // Collection is bound to the view lifecycle owner, so this must run only after the view
    // exists, as it does from onViewCreated.
    viewModel.startLesson.collectEventWithLifecycle(
      viewLifecycleOwner,
      block = { uiEvent ->
        when (uiEvent) {
          is CourseDetailViewModel.UiEvent.StartLesson -> {
            navigateToLesson(uiEvent.lessonCode, uiEvent.topicCode, alwaysShowDialog = false)
          }
        }
      }
    )
  }

  private val downloadCompleteReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
      // Every download in the system sends the same broadcast action, so the status is looked up
      // only when the id matches the one this fragment enqueued.
      if (downloadId != null && id == downloadId) {
        val service = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = service.query(DownloadManager.Query().setFilterById(id))
        // If the download row no longer exists, no dialog is shown, but the cursor is still closed
        // below.
        if (cursor.moveToFirst()) {
          val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
          if (index != -1) {
            // Only success and failure update the view model; any other status leaves the screen
            // unchanged.
            when (cursor.getInt(index)) {
              DownloadManager.STATUS_SUCCESSFUL -> {
                viewModel.showPdfDownloadComplete(courseCode)
              }

              DownloadManager.STATUS_FAILED -> {
                viewModel.showPdfDownloadError()
              }
            }
          }
        }
        cursor.close()
      }
      // This runs for every broadcast received, matching or not, so after any completion broadcast
      // the fragment stops tracking its id.
      downloadId = null
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
    // Ties disposal of the composition to the fragment's view lifecycle rather than to the
    // ComposeView's window attachment.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      val viewState by viewModel.state.collectAsStateWithLifecycle()
      // Content, error and loading are independent checks, so more than one of them can render in
      // the same frame.
      if (viewState.content != null) {
        CourseDetailComposables.Content(
          viewState = viewState,
          topicCode = viewModel.getCurrentTopicCode(),
          lessonCode = viewModel.getCurrentLessonCode(),
          onNotConfirmedMissionItemAnimationEnded = viewModel::partitionMissions,
          onPurchaseText = { deepLink ->
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.BUTTON,
              action = "textbook-purchase",
              courseCode = this@CourseDetailFragment.courseCode,
            )
            openUrlFromActivity(requireActivity(), deepLink)
          },
          onOpenMissionClicked = { missionCode ->
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.CARD,
              action = "mission",
            )
            onNavigateToMissionDetail(MissionDetailNavigationInput(missionCode, courseDetailScreen))
          },
          onTopicClicked = { topicCode ->
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.CARD,
              action = "topic",
            )
            viewModel.toggleTopicExpanded(topicCode)
          },
          onLessonClicked = { requestLessonCode, requestTopicCode ->
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.CARD,
              action = "lesson",
            )
            viewModel.loadElbeTiaDialogInfo(requestLessonCode, requestTopicCode)
          },
          onRelatedInfoClicked = { relatedInfoUrl ->
            relatedInfoLauncher.openLink(relatedInfoUrl, viewLifecycleOwner)
          },
          toolbarMenuItems = listOf(
            ToolbarMenuItem(
              menu = CourseDetailMenuItem.PdfText,
              labelText = stringResource(R.string.pdf_text),
              enabled = viewState.hasPdfType(PdfType.TEXT),
            ),
            ToolbarMenuItem(
              menu = CourseDetailMenuItem.PdfAnswer,
              labelText = stringResource(R.string.pdf_answer),
              enabled = viewState.hasPdfType(PdfType.ANSWER),
            ),
            ToolbarMenuItem(
              menu = CourseDetailMenuItem.PdfRevision,
              labelText = stringResource(R.string.pdf_revision),
              enabled = viewState.hasPdfType(PdfType.REVISION),
            ),
            ToolbarMenuItem(
              menu = CourseDetailMenuItem.PdfAnswerText,
              labelText = stringResource(R.string.pdf_answer_text),
              enabled = viewState.hasPdfType(PdfType.ANSWER_TEXT),
            ),
            ToolbarMenuItem(
              menu = CourseDetailMenuItem.PdfAnswerSheet,
              labelText = stringResource(R.string.pdf_answer_sheet),
              enabled = viewState.hasPdfType(PdfType.ANSWER_SHEET),
            ),
            ToolbarMenuItem(
              menu = CourseDetailMenuItem.Credit,
              labelText = stringResource(R.string.credit),
              enabled = viewState.hasCourseContent(),
            )
          ),
          onToolbarMenuItemClick = this@CourseDetailFragment::onOptionsItemSelected,
          onJumpPreviousButtonTopClicked = {
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.BUTTON,
              action = "last-lesson-top",
            )
          },
          onJumpPreviousButtonBottomClicked = {
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.BUTTON,
              action = "last-lesson-bottom",
            )
          },
          onBackClick = {
            courseDetailScreen.trackEvent(
              component = FirebaseAnalyticsComponent.BUTTON,
              action = "back",
            )
            onBackClick()
          },
          dismissPdfDownloadCompleteDialog = viewModel::dismissPdfDownloadComplete,
          dismissPdfDownloadErrorDialog = viewModel::dismissPdfDownloadError,
          dismissPdfDownloadStorageDeniedDialog = viewModel::dismissPdfStorageDenied,
          elbeTiaDialogClickEvent = object : ElbeTiaDialogClickEvent {
            // Dialog info is cleared before navigating in each callback, so the dialog does not
            // reappear when the user returns to this screen.
            override fun onClickReplay(lessonCode: String, topicCode: String) {
              viewModel.clearElbeTiaDialogInfo()
              navigateToLesson(lessonCode, topicCode, alwaysShowDialog = true)
            }

            override fun onDismiss() {
              viewModel.clearElbeTiaDialogInfo()
            }

            override fun onClickStart(lessonCode: String, topicCode: String) {
              viewModel.clearElbeTiaDialogInfo()
              navigateToLesson(lessonCode, topicCode, alwaysShowDialog = false)
            }
          }
        )
      }
      // Only the two known error types render anything; any other ViewError is ignored here.
      viewState.error?.let { viewError ->
        when (viewError) {
          is CourseDetailViewModel.ViewError.FetchCourseDetailError -> {
            CommonComposables.ErrorContent(
              throwable = viewError.throwable,
              onRetry = { viewModel.loadCourseDetail(courseCode) },
            )
          }

          is CourseDetailViewModel.ViewError.FetchElbeTiaDialogInfoError -> {
            // Retry reloads the dialog info for the same lesson and topic carried in the error.
            // Dismiss clears only the error.
            CommonComposables.GeneralErrorDialog(
              throwable = viewError.throwable,
              null,
              onRetry = {
                viewModel.loadElbeTiaDialogInfo(viewError.lessonCode, viewError.topicCode)
              },
              onDismiss = viewModel::clearError,
            )
          }

          else -> {}
        }
      }
      // The indicator is drawn in addition to whatever content or error is already showing.
      if (viewState.isLoading) {
        CommonComposables.LoadingIndicator()
      }
    }
  }


  /**
   * Each PDF item logs a list-item event labelled by its PdfType, then starts that PDF's download.
   * The Credit item opens the credit screen when the view model has a credit.
   */
  private fun onOptionsItemSelected(menuItem: CourseDetailMenuItem) {
    when (menuItem) {
      CourseDetailMenuItem.PdfText -> {
        val pdfType = PdfType.TEXT
        courseDetailMenuScreen.trackEvent(
          component = FirebaseAnalyticsComponent.LIST_ITEM,
          action = PdfActionLabels.labelOf(pdfType),
        )
        openPdf(pdfType)
        return
      }
      CourseDetailMenuItem.PdfAnswer -> {
        val pdfType = PdfType.ANSWER
        courseDetailMenuScreen.trackEvent(
          component = FirebaseAnalyticsComponent.LIST_ITEM,
          action = PdfActionLabels.labelOf(pdfType),
        )
        openPdf(pdfType)
        return
      }
      CourseDetailMenuItem.PdfRevision -> {
        val pdfType = PdfType.REVISION
        courseDetailMenuScreen.trackEvent(
          component = FirebaseAnalyticsComponent.LIST_ITEM,
          action = PdfActionLabels.labelOf(pdfType),
        )
        openPdf(pdfType)
        return
      }
      CourseDetailMenuItem.PdfAnswerText -> {
        val pdfType = PdfType.ANSWER_TEXT
        courseDetailMenuScreen.trackEvent(
          component = FirebaseAnalyticsComponent.LIST_ITEM,
          action = PdfActionLabels.labelOf(pdfType),
        )
        openPdf(pdfType)
        return
      }
      CourseDetailMenuItem.PdfAnswerSheet -> {
        val pdfType = PdfType.ANSWER_SHEET
        courseDetailMenuScreen.trackEvent(
          component = FirebaseAnalyticsComponent.LIST_ITEM,
          action = PdfActionLabels.labelOf(pdfType),
        )
        openPdf(pdfType)
        return
      }
      CourseDetailMenuItem.Credit -> {
        courseDetailMenuScreen.trackEvent(
          component = FirebaseAnalyticsComponent.LIST_ITEM,
          action = "credit"
        )
        // A missing course credit skips the credit screen and records a non-fatal exception
        // instead.
        viewModel.getCourseCredit()
          ?.let { credit ->
            startActivity(CreditActivity.createIntent(requireContext(), credit))
          }
          ?: run {
            Logger.recordException(IllegalStateException("credit is null."))
          }
      }
    }
  }

  /**
   * The course is reloaded on every resume, so returning from a lesson or mission shows fresh
   * progress.
   */
  override fun onResume() {
    super.onResume()
    courseDetailScreen.trackScreenView(courseCode = courseCode)
    viewModel.loadCourseDetail(courseCode)
    // The receiver is exported so that the system DownloadManager's completion broadcast can reach
    // it.
    ContextCompat.registerReceiver(
      requireContext(),
      downloadCompleteReceiver,
      IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
      ContextCompat.RECEIVER_EXPORTED
    )
  }

  override fun onPause() {
    // Paired with the registration in onResume, so the receiver is live only while the fragment is
    // resumed. A download that finishes while the fragment is paused is not reported.
    requireContext().unregisterReceiver(downloadCompleteReceiver)
    super.onPause()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The grant result is handed to the shared permission helper, which works from the request
    // code and the grant array.
    onPermissionResult(requestCode, grantResults)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Events are observed here and not in onCreate, because collection needs the view lifecycle
    // owner.
    observeEvents()
  }

  /**
   * The label resource is resolved per type, and the view model is told about the request before
   * either branch runs.
   */
  private fun openPdf(pdfType: PdfType) {
    val label = getString(pdfTypeLabelRes(pdfType))
    viewModel.downloadPdf(pdfType, label)
    // From Android Q on, DownloadManager can save to shared storage without the storage
    // permission, so the download starts immediately. Older versions go through the permission
    // request first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      downloadPdfFile(getString(R.string.pdf_download_description))
    } else {
      requestStoragePermission()
    }
  }

  private fun downloadPdfFile(description: String) {
    // Returns silently when the view model has no download info, so no download starts and no
    // error is shown.
    val pdfDownloadInfo = viewModel.getPdfDownloadInfo() ?: return
    val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The returned id is stored through onStart for the completion receiver. An enqueue failure
    // shows the same error dialog as a failed download.
    enqueueDownload(
      manager = dm,
      pdfUrl = pdfDownloadInfo.pdfUrl,
      filename = pdfDownloadInfo.fileName,
      notificationDescription = description,
      onStart = { downloadId = it },
      onFailure = { viewModel.showPdfDownloadError() },
    )
  }

  /**
   * Public entry that refetches the course for the code in this fragment's arguments.
   */
  fun reload() {
    viewModel.loadCourseDetail(courseCode)
  }

  /**
   * Runs the same download as the Android Q branch of openPdf, without checking the version or the
   * permission.
   */
  fun startPdfDownload() {
    downloadPdfFile(getString(R.string.pdf_download_description))
  }
}
