/*
 * Shows a course screen as Compose UI inside a Hilt-injected fragment. View-model state flows into
 * AlnoVioContent, and user actions flow back to AlnoVioViewModel, to the injected navigations, or
 * to four lambdas the host assigns. Schoolbook picker results return through
 * SchoolbookSelectListener, and each one updates the view model and then dismisses the picker.
 */
package app.mitavo

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import jp.ellanix.tara.original.navigation.result.SchoolbookSelectResultCallback as SchoolbookSelectListener
import navigation.WebViewNavigation
import analytics.mission.MissionAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterActivity
import navigation.RouterNavigation
import navigation.SchoolbookSelectNavigation
import analytics.ScreenInfo
import analytics.ScreenTracker
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AlnoVioFragment : Hilt_AlnoVioFragment(), SchoolbookSelectListener {
    private val viewModel: AlnoVioViewModel by viewModels()

    @Inject
    lateinit var webViewNavigation: WebViewNavigation

    @Inject
    lateinit var schoolbookPickerNavigation: SchoolbookSelectNavigation

    @Inject
    lateinit var routerNavigation: RouterNavigation

    /**
     * These have no default. Invoking one before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onNavigateToCheckAlnoVioSchedule: () -> Unit
    lateinit var onNavigateToAlnoVioScheduleWithAutoScheduled: () -> Unit
    lateinit var onNavigateToCourseDetail: (courseId: String) -> Unit
    lateinit var onCloseClick: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the lifecycle is at least STARTED, and picks up the latest value
            // on return.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Subject-type selection logs the analytics event before updating the view model, and
            // Locale.ROOT keeps the lower-casing independent of the device locale. Passing this
            // fragment to showSchoolbookSelect lets the picker's results arrive at the listener
            // overrides below.
            AlnoVioContent(
                state = state,
                onAlnoVioCourseApplyClick = {
                    onNavigateToAlnoVioScheduleWithAutoScheduled()
                },
                onAlnoVioCourseApplyWithSpecifyingTeacherClick = {
                    startActivity(AlnoVioScheduleRegisterActivity.createIntent(requireContext()))
                                                                     },
                onAlnoVioCheckScheduleClick = {
                    onNavigateToCheckAlnoVioSchedule()
                },
                onNewAlnoVioCourseGuideLinkClick = {
                    webViewNavigation.openWebView("https://help.example/guide/junior/regular-test/")
                },
                onAlnoVioCourseClick = { onNavigateToCourseDetail(it.courseNarrowCardFragment.code) },
                onSchoolbookSettingClick = {
                    schoolbookPickerNavigation.showSchoolbookSelect(this@AlnoVioFragment, it)
                },
                onScreenOpenRequest = {
                    viewModel.loadCourses()
                },
                onAlnoVioCourseScheduledUpdate = { subject, schoolbookSeries, isScheduled ->
                    viewModel.updateMySchoolbookSeries(subject, schoolbookSeries, isScheduled)
                },
                onLogin = {
                    routerNavigation.restartRouter()
                },
                onSubjectTypeSelected = { subjectType ->
                    // Event label is the lower-cased enum name, e.g. "junior-subject"
                    MissionAnalytics.logSubjectTypeSelected(
                        screenName = getScreenName(),
                        logTrigger = FirebaseAnalyticsComponent.TAB,
                        subjectType = subjectType.name.lowercase(Locale.ROOT) + "-subject"
                    )
                    viewModel.selectSubjectType(subjectType)
                },
                onClose = {
                    onCloseClick()
                }
            )
        }
    }

    /**
     * The subject code comes from the chosen series itself. The third argument is null here,
     * unlike the true and false sent by the two subject callbacks.
     */
    override fun onSchoolbookSelected(schoolbookSeries: SchoolbookSeriesFragment) {
        viewModel.updateMySchoolbookSeries(schoolbookSeries.subject.subjectFragment.code, schoolbookSeries, null)
        returnToSchoolbookPicker()
    }

    /**
     * Sends no series and true as the third argument, which the content callback names
     * isScheduled.
     */
    override fun onSubjectSelected(subject: SubjectFragment) {
        viewModel.updateMySchoolbookSeries(subject.code, null, true)
        returnToSchoolbookPicker()
    }

    override fun onSubjectDetail(subject: SubjectFragment) {
        viewModel.updateMySchoolbookSeries(subject.code, null, false)
        returnToSchoolbookPicker()
    }

    /**
     * Runs on every resume, including returns from the register activity, so the screen view is
     * logged and courses reload each time. onScreenOpenRequest can also call loadCourses.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreenView(getScreenName())
        viewModel.loadCourses()
    }

    private fun returnToSchoolbookPicker() {
        schoolbookPickerNavigation.dismissSchoolbookSelect(this)
    }

    /**
     * One ScreenInfo instance is shared by the screen-view log and the subject-type event.
     */
    companion object {
        private val SCREEN_NAME = ScreenInfo("regular-exam")
        fun getScreenName(): ScreenInfo = SCREEN_NAME
    }
}
