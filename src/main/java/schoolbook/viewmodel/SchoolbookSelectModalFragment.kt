/*
 * Shows a bottom sheet where the user picks a schoolbook series for one subject, drawn with
 * Compose from the view model's state flow. The subject name and code travel in the fragment
 * arguments set by newInstance. The code is read again each time loading starts, both when the
 * view is created and on retry. Each choice logs an analytics click and is forwarded to a result
 * callback. That callback comes from the parent fragment if there is one, else from the activity;
 * it is set in onAttach and cleared in onDestroyView. The sheet is expanded fully once the dialog
 * shows.
 */
package schoolbook.viewmodel

import analytics.mission.MissionAnalytics
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.ScreenInfo
import analytics.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.navigation.result.SchoolbookSelectResultCallback

/**
 * The Hilt base class extends the BottomSheetDialogFragment named in the annotation, which gives
 * this fragment both injection and bottom sheet behaviour.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SchoolbookSelectModalFragment : Hilt_SchoolbookSelectModalFragment() {

  /**
   * Null after the view is destroyed, so any click handled later goes through ?. and does nothing.
   */
  private var callback: SchoolbookSelectResultCallback? = null

  private val viewModel by viewModels<SchoolbookSeriesViewModel>()

  /**
   * Throws if the arguments or the code entry are missing. newInstance always stores the code, so
   * a fragment built any other way fails here.
   */
  private fun readSubjectCodeArg(): SubjectCode =
    requireNotNull(requireArguments().getSerializable(ARG_SUBJECT_CODE)) as SubjectCode

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val contentView = ComposeView(requireContext()).apply {
      // Disposes the composition together with the fragment's view lifecycle, not the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.viewStateFlow.collectAsStateWithLifecycle()

        SchoolbookSelectModalContent(
          viewState = uiState,
          subjectName = requireNotNull(requireArguments().getString(ARG_SUBJECT_NAME)),
          onSelectLaterClicked = { subjectFragment ->
            MissionAnalytics.logScreenEvent(
              screenName,
              FirebaseAnalyticsComponent.LIST_ITEM,
              "school-book",
            )
            callback?.onSubjectSelected(subjectFragment)
          },
          onSchoolbookClicked = { schoolbookFragment ->
            MissionAnalytics.logScreenEvent(
              screenName,
              FirebaseAnalyticsComponent.LIST_ITEM,
              "school-book",
            )
            callback?.onSchoolbookSelected(schoolbookFragment)
          },
          onOtherSchoolbookClicked = { subjectFragment ->
            MissionAnalytics.logScreenEvent(
              screenName,
              FirebaseAnalyticsComponent.LIST_ITEM,
              "school-book",
            )
            callback?.onSubjectDetail(subjectFragment)
          },
          onRetryClicked = {
            MissionAnalytics.logScreenEvent(
              screenName,
              FirebaseAnalyticsComponent.BUTTON,
              "error-retry",
            )
            viewModel.loadSchoolbookSeries(readSubjectCodeArg())
          },
        )
      }
    }
    return contentView
  }

  override fun onDestroyView() {
    callback = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to the sheet logs another screen view.
    ScreenTracker.logScreenView(screenName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on each view creation, so a recreated view starts a fresh load.
    viewModel.loadSchoolbookSeries(subjectCode = readSubjectCodeArg())
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // 表示時にボトムシートを全展開する。
    dialog.setOnShowListener {
      // Does nothing if the dialog is not a BottomSheetDialog, because the behavior is then null.
      getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    return dialog
  }

  private fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
    return (dialog as? BottomSheetDialog)?.behavior
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws ClassCastException if the parent fragment or activity does not implement the
    // callback.
    callback = if (parentFragment != null) {
      requireParentFragment() as SchoolbookSelectResultCallback
    } else {
      requireActivity() as SchoolbookSelectResultCallback
    }
  }

  companion object {

    /**
     * The same screen name is used for the screen view and for every click event.
     */
    internal val screenName = ScreenInfo("schoolbook-series-select-picker")

    fun newInstance(
      subjectName: String,
      subjectCode: SubjectCode,
    ): SchoolbookSelectModalFragment {
      return SchoolbookSelectModalFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_SUBJECT_NAME, subjectName)
          // The code is stored as a Serializable and read back by readSubjectCodeArg with a cast.
          putSerializable(ARG_SUBJECT_CODE, subjectCode)
        }
      }
    }
  }
}

/**
 * These keys link newInstance to the argument reads, so a key must change in both places.
 */
private const val ARG_SUBJECT_NAME = "arg_subject_name"
private const val ARG_SUBJECT_CODE = "arg_subject_code"
