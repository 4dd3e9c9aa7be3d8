/*
 * Drives the page-range setting screen. It collects GalsaFenViewModel's state into Compose and
 * forwards row edits, add, remove, register, retry and dialog dismissal to the view model. A
 * one-off success event opens the completion screen and closes this one. Analytics record the
 * screen on resume, and register and close log the subject code only while content is loaded.
 */
package jp.ellanix.tara.original.feature.alnoVio.galsaFen

import app.analytics.alnovio.GalsaFenLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import galsaFen.composable.PageRangeItemCallback
import galsaFen.composable.AlnoVioGalsaFenScreen
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import navigation.AlnoVioNavigation
import app.support.StatusBarUtils
import app.support.collectEvent
import analytics.ScreenInfo
import analytics.ScreenTracker

/**
 * 範囲設定画面を表示するアクティビティ
 */
class AlnoVioGalsaFenActivity : AlnoVioGalsaFenBaseActivity() {
  /**
   * Scoped to this activity by viewModels(), so its state survives configuration changes.
   */
  private val viewModel: GalsaFenViewModel by viewModels()

  @Inject
  lateinit var alnoVioNavigation: AlnoVioNavigation

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    enableEdgeToEdge()
    StatusBarUtils.setLightStatusBarIcons(this)

    setContent {
      val viewState by viewModel.viewState.collectAsStateWithLifecycle()
      // Finishing after opening the completion screen keeps this form off the back stack once
      // registration succeeds.
      viewModel.event.collectEvent { viewEffect ->
        when (viewEffect) {
          is GalsaFenViewModel.GalsaFenEvent.SuccessGalsaFen -> {
            alnoVioNavigation.openGalsaFenComplete()
            finish()
          }
        }
      }
      // Runs on every resume, so returning from another screen records another view.
      LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ScreenTracker.track(screenName)
      }
      AlnoVioGalsaFenScreen(
        viewState = viewState,
        pageRangeItemCallback = object : PageRangeItemCallback {
          // index is the row's position in the range list; page is the raw text typed, not yet
          // parsed.
          override fun onStartPageChanged(index: Int, page: String) {
            viewModel.updateStartPage(index, page)
          }

          override fun onEndPageChanged(index: Int, page: String) {
            viewModel.updateEndPage(index, page)
          }

          override fun onTrashClicked(index: Int) {
            viewModel.removePageRange(index)
          }
        },
        onClickAddPageRange = viewModel::addPageRange,
        onRegisterClicked = {
          viewState.content?.let {
            // Logging needs both loaded content and a subject code, but register() below runs
            // either way.
            viewState.content?.subjectCode?.let { it1 ->
              GalsaFenLogger.logRegister(
                subjectCode = it1,
                alnoVioId = it.alnoVioId
              )
            }
          }
          viewModel.register()
        },
        onClose = {
          viewState.content?.subjectCode?.let {
            // Close is logged only when a subject code is known; the activity finishes regardless.
            GalsaFenLogger.logClose(subjectCode = it)
          }
          finish()
        },
        onRetryClicked = viewModel::loadPageRanges,
        onDismissErrorDialog = viewModel::clearValidationError,
        onRetryRegisterClicked = viewModel::register
      )
    }
  }

  companion object {
    val screenName = ScreenInfo("regular-exam-page-range-setting")

    /**
     * The subject code must be read back under the same extra key this puts it in.
     */
    fun createIntent(context: Context, subjectCode: SubjectCode): Intent {
      return Intent(context, AlnoVioGalsaFenActivity::class.java).apply {
        putExtra("args_page_range_setting_subject_code", subjectCode)
      }
    }
  }
}
