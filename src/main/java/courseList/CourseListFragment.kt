/*
 * Hosts a Compose course list for one subject inside a Hilt-injected fragment, reading the subject
 * code and name from the fragment arguments and forwarding UI events to SchoolbookViewModel,
 * analytics and the injected navigators. Each resume logs the screen and reloads the course list.
 * The schoolbook picker is opened from the UI, and its three result callbacks write the choice
 * through updateSchoolbookSeries and then dismiss the picker. Navigation to course detail and back
 * is delegated to two lambdas that the host must assign before the UI can use them.
 */
package courseList

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import analytics.mission.MissionAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.ExternalLinks
import app.elementary.report.SchoolbookSeriesFragment as SchoolbookItem
import app.elementary.report.SubjectFragment
import app.environment.ServerEnvStore
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import navigation.CourseDetailNavigation
import navigation.RouterNavigation
import navigation.SchoolbookSelectNavigation
import jp.ellanix.tara.original.navigation.result.SchoolbookSelectResultCallback as SchoolbookPickerListener
import analytics.ScreenInfo
import analytics.ScreenTracker.track
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CourseListFragment : Hilt_CourseListFragment(), SchoolbookPickerListener {
    @Inject lateinit var serverEnvStore: ServerEnvStore
    @Inject lateinit var schoolbookPickerNavigation: SchoolbookSelectNavigation
    @Inject lateinit var dialogNavigation: CourseDetailNavigation
    @Inject lateinit var routerNavigation: RouterNavigation
    /**
     * Assigned by CourseListScreen's AndroidFragment update block; as lateinit, calling it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onNavigateToCourseDetail: (String) -> Unit
    lateinit var onBackClick: () -> Unit

    /**
     * Scoped to this fragment, so the view model survives configuration changes while the fragment
     * is retained.
     */
    private val viewModel by viewModels<SchoolbookViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView detaches, so it follows the fragment view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Collected with lifecycle so onOtherCourse builds its URL from the latest server
                // environment.
                val env by serverEnvStore.collectTaraServerEnvWithLifecycle()
                // Arguments are re-read whenever this content recomposes; a missing subject code
                // makes the cast fail and throw.
                val subjectCode = requireArguments().getSerializable(ARG_SUBJECT_CODE) as SubjectCode
                // Throws IllegalStateException if the bundle lacks a subject name, such as when
                // the fragment was created without newInstance.
                val subjectName = checkNotNull(requireArguments().getString(ARG_SUBJECT_NAME))
                val subjectInfo = SubjectFragment(
                    code = subjectCode,
                    name = subjectName,
                    type = SubjectType.MAIN
                )

                // Every button handler except the grade, schoolbook-retry, dialog-dismiss and
                // profile-saved ones logs an analytics event under screenTag before acting.
                CourseListComposables.Content(
                    viewState = uiState,
                    subject = subjectInfo,
                    onSchoolbookSeriesSelect = { subject ->
                        MissionAnalytics.logScreenEvent(
                            screenTag,
                            FirebaseAnalyticsComponent.BUTTON,
                            "school-book-select"
                        )
                        schoolbookPickerNavigation.showSchoolbookSelect(this@CourseListFragment, subject)
                    },
                    onCourseClick = { courseCode ->
                        MissionAnalytics.logScreenEvent(
                            screenTag,
                            FirebaseAnalyticsComponent.CARD,
                            "course",
                            courseCode = courseCode,
                        )
                        onNavigateToCourseDetail(courseCode)
                    },
                    onOtherGradeClicked = { viewModel.selectGrade(it) },
                    onOtherCourse = {
                        MissionAnalytics.logScreenEvent(
                            screenTag,
                            FirebaseAnalyticsComponent.LIST_ITEM,
                            "other-course"
                        )
                        ExternalLinks.openUrlFromActivity(
                            requireActivity(),
                            env.taraLearnBaseUrl + "/ja/course_sets"
                        )
                    },
                    onRetryClicked = {
                        MissionAnalytics.logScreenEvent(
                            screenTag,
                            FirebaseAnalyticsComponent.BUTTON,
                            "error-retry"
                        )
                        viewModel.loadCourseList()
                    },
                    onRetryUpdateMySchoolbookSeries = { subject ->
                        viewModel.updateSchoolbookSeries(
                            subject.subjectCode,
                            subject.schoolbookSeries,
                            subject.notApplicable
                        )
                    },
                    onpDismissUpdateMySchoolbookSeriesErrorDialog = {
                        viewModel.clearLoading()
                    },
                    onBackClicked = {
                        MissionAnalytics.logScreenEvent(
                            screenTag,
                            FirebaseAnalyticsComponent.BUTTON,
                            "back"
                        )
                        onBackClick()
                    },
                    onOkProfileSavedDialog = {
                        routerNavigation.restartRouter()
                    }
                )
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the picker is dismissed or after coming
     * back from course detail, so the list is refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        track(screenTag)
        viewModel.loadCourseList()
    }

    /**
     * Sends the series together with the subject code taken from it; null leaves the
     * not-applicable flag unset.
     */
    override fun onSchoolbookSelected(schoolbookSeries: SchoolbookItem) {
        viewModel.updateSchoolbookSeries(schoolbookSeries.subject.subjectFragment.code, schoolbookSeries, null)
        // Closes the picker after each change (the navigation has no reopen without a subject).
        // Adding or removing a subject does the same.
        showSchoolbookPicker()
    }

    /**
     * Null series with true records the subject as having no applicable schoolbook.
     */
    override fun onSubjectSelected(subject: SubjectFragment) {
        viewModel.updateSchoolbookSeries(subject.code, null, true)
        showSchoolbookPicker()
    }

    /**
     * Null series with false clears the not-applicable state without choosing a series.
     */
    override fun onSubjectDetail(subject: SubjectFragment) {
        viewModel.updateSchoolbookSeries(subject.code, null, false)
        showSchoolbookPicker()
    }

    /**
     * Despite its name, this only dismisses the picker dialog through the navigator.
     */
    private fun showSchoolbookPicker() {
        schoolbookPickerNavigation.dismissSchoolbookSelect(this)
    }

    companion object {
        private const val ARG_SUBJECT_CODE = "arg_subject_code"
        private const val ARG_SUBJECT_NAME = "arg_subject_name"

        /**
         * Shared by the screen-view tracking in onResume and every event logged by this fragment.
         */
        val screenTag = ScreenInfo("course-list")

        /**
         * Returns the arguments Bundle rather than a fragment; CourseListScreen passes it to
         * AndroidFragment.
         */
        fun newInstance(
            subjectCode: SubjectCode,
            subjectName: String
        ) = bundleOf(
            ARG_SUBJECT_CODE to subjectCode,
            ARG_SUBJECT_NAME to subjectName,
        )
    }
}
