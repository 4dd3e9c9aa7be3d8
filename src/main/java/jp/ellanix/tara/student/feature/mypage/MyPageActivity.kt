/*
 * Hosts the my-page screen as Compose content and wires each action of MyPageScreen to finish, an
 * injected navigation helper, an external link opener or the profile view model. Callers choose
 * the starting tab through the factory intents, and onCreate reads that choice once before it
 * builds the content. Results come back on two routes. The school picker answers through an
 * activity result launcher that ends in updateMySchool. The schoolbook and mission subject sheets
 * call the callback methods, which update the view model and then dismiss or open a sheet. The
 * view model is the state that the screen and these callbacks share.
 */
package jp.ellanix.tara.student.feature.mypage

import jp.ellanix.tara.original.navigation.result.MissionSubjectSettingResultCallback as MissionSubjectResultCallback
import jp.ellanix.tara.original.navigation.result.SchoolbookSelectResultCallback as MyPageCallback
import navigation.UpsellNavigation
import navigation.WebViewNavigation
import app.distribution.route.DestinationNavigator
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.environment.ServerEnvStore
import app.support.ExternalLinks
import app.support.StatusBarUtils
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import jp.ellanix.tara.student.feature.mypage.composables.MyPageTab
import kotlinx.coroutines.launch
import mypage.MyPageProfileViewModel
import mypage.composables.MyPageScreen
import navigation.LauncherActivityCallback
import navigation.MissionSettingModalNavigation
import navigation.OssLicensesRoutes
import navigation.RouterNavigation
import navigation.SchoolSelectionScreen
import navigation.SchoolbookSelectNavigation
import analytics.ScreenInfo

/**
 * Extra key that holds the ordinal of a MyPageTab entry rather than its name.
 */
private const val ARG_INITIAL_TAB_POSITION = "arg_initial_tab_position"

class MyPageActivity :
    MyPageBaseActivity(),
    MyPageCallback, MissionSubjectResultCallback {
    companion object {
        /**
         * Carries no tab extra, so onCreate falls back to the Profile tab.
         */
        fun createIntent(context: Context): Intent = Intent(context, MyPageActivity::class.java)

        val screenId: ScreenInfo = ScreenInfo("my-page")

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The extra names
         * Profile explicitly, so apart from the flag this matches createIntent.
         */
        fun createIntentForTab(context: Context): Intent = Intent(context, MyPageActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(ARG_INITIAL_TAB_POSITION, MyPageTab.Profile.ordinal)

        /**
         * The tab travels as an ordinal, so reordering the MyPageTab entries changes which tab an
         * intent built here opens.
         */
        fun createSettingsIntent(context: Context): Intent = Intent(context, MyPageActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(ARG_INITIAL_TAB_POSITION, MyPageTab.Settings.ordinal)
    }

    /**
     * One instance serves both the Compose screen and the picker callbacks, so updates made in the
     * callbacks reach the UI through it.
     */
    private val viewModel: MyPageProfileViewModel by viewModels()

    /**
     * Reading any of these lateinit fields before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    @Inject
    lateinit var upsellNavigation: UpsellNavigation

    @Inject
    lateinit var missionSubjectSettingNavigation: MissionSettingModalNavigation

    @Inject
    lateinit var webViewNavigation: WebViewNavigation

    @Inject
    lateinit var schoolbookPickerNavigation: SchoolbookSelectNavigation

    @Inject
    lateinit var routerNavigation: RouterNavigation

    @Inject
    lateinit var ossLicensesNavigation: OssLicensesRoutes

    @Inject
    lateinit var ayaLauncher: DestinationNavigator

    /**
     * Builds the school edit intent and also decodes that screen's result in onActivityResult, so
     * both sides stay with one object.
     */
    @Inject
    lateinit var myPageProfileElteLorNavigation: SchoolSelectionScreen

    /**
     * The launcher is registered in a property initializer so that registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        // With createSettingsIntent this yields MyPageTab.Settings.ordinal. Without the extra it
        // yields the Profile ordinal.
        val initialTabPosition = intent.getIntExtra(ARG_INITIAL_TAB_POSITION, MyPageTab.Profile.ordinal)

        setContent {
            // The withdrawal lambda reads learnBaseUrl from this state when it is clicked, so the
            // account closure link follows the current server environment.
            val ayaServerEnv by serverEnvStore.collectAyaServerEnvWithLifecycle()
            // The scope is tied to this composition, so a navigate call that is still running is
            // cancelled when the content leaves composition.
            val coroutineScope = rememberCoroutineScope()

            MyPageScreen(
                initialTabIndex = initialTabPosition,
                myPageProfileViewModel = viewModel,
                serverEnvStore = serverEnvStore,
                onClose = ::finish,
                navigateToUpsell = { screen -> upsellNavigation.showUpsell(screen) },
                navigateToAyaProfileEdit = { url ->
                    ExternalLinks.openUrlFromActivity(
                        activity = this@MyPageActivity,
                        url = url,
                    )
                },
                navigateToContract = { url ->
                    ExternalLinks.openUrlFromActivity(
                        activity = this@MyPageActivity,
                        url = url,
                    )
                },
                onKarteBannerClicked = { url ->
                    ExternalLinks.openUrlFromActivity(
                        activity = this@MyPageActivity,
                        url = url,
                    )
                },
                navigateToSchoolEdit = { activityResultLauncher.launch(myPageProfileElteLorNavigation.createIntent()) },
                onOkProfileSavedDialog = { routerNavigation.openRouter() },
                showElteLorModal = { subject ->
                    schoolbookPickerNavigation.showSchoolbookSelect(this, subject)
                },
                showMissionSubjectSettingModal = {
                    missionSubjectSettingNavigation.show(
                        this@MyPageActivity,
                    )
                },
                onOpenOtherApplicationClicked = {
                    coroutineScope.launch {
                        // navigate runs inside a coroutine launched in the composition scope
                        // rather than directly on the click.
                        ayaLauncher.navigate(this@MyPageActivity)
                    }
                },
                onLogout = launcherActivityCallback::openLauncherSupport,
                onWithdrawalClicked = {
                    ExternalLinks.openInCustomTab(
                        this@MyPageActivity,
                        this@MyPageActivity,
                        ayaServerEnv.learnBaseUrl + "/ja/settings/account_closure",
                    )
                },
                onTermsOfServiceClicked = { webViewNavigation.openWebView("https://cdn.terms.example/terms/stc-t-1001/index.html") },
                onPrivacyPolicyClicked = { webViewNavigation.openWebView("https://cdn.terms.example/terms/cmn-t-1001/index.html") },
                onCommercialTransactionsLawClicked = {
                    ExternalLinks.openUrlFromActivity(
                        activity = this@MyPageActivity,
                        url = "https://www.learning-app.example/info/transaction/app.html",
                    )
                },
                onLicenseClicked = ossLicensesNavigation::openOssLicenses,
                onFaqClicked = {
                    ExternalLinks.openUrlFromActivity(
                        activity = this@MyPageActivity,
                        url = "https://help.learning-app.example/InfoFaqCustomer/s/",
                    )
                },
            )
        }
    }

    /**
     * A series pick passes the series with isChecked null, while subject check and uncheck pass no
     * series and an explicit true or false; each path then closes the schoolbook picker.
     */
    override fun onSchoolbookSelected(schoolbookSeries: SchoolbookSeriesFragment) {
        // The subject is taken from the chosen series itself. notApplicable is null because a
        // concrete series was picked.
        viewModel.updateMySchoolbookSeries(
            subject = schoolbookSeries.subject.subjectFragment,
            schoolbookSeriesFragment = schoolbookSeries,
            notApplicable = null,
        )
        // Despite its name, this dismisses the schoolbook picker. All three picker callbacks end
        // with this call.
        openSchoolbookPicker()
    }

    override fun onSubjectDetail(subject: SubjectFragment) {
        // Marks the subject as not applicable: notApplicable is true and no series is given.
        viewModel.updateMySchoolbookSeries(
            subject = subject,
            schoolbookSeriesFragment = null,
            notApplicable = true,
        )
        openSchoolbookPicker()
    }

    override fun onSubjectSelected(subject: SubjectFragment) {
        // Passes notApplicable false and no series, which is the opposite of onSubjectDetail for
        // the same subject.
        viewModel.updateMySchoolbookSeries(
            subject = subject,
            schoolbookSeriesFragment = null,
            notApplicable = false,
        )
        openSchoolbookPicker()
    }

    /**
     * The mission subject sheet saved the subjects: reloads the profile and banners and opens
     * mission subject setting.
     */
    override fun onSubjectsSaved() {
        // The only view model reload done here is the banner load. Then the mission subject
        // setting is opened on this activity.
        viewModel.loadKarteBanners()
        missionSubjectSettingNavigation.open(this)
    }

    private fun openSchoolbookPicker() {
        schoolbookPickerNavigation.dismissSchoolbookSelect(this)
    }

    private fun onActivityResult(activityResult: ActivityResult) {
        // If selectSchool yields null, the result is ignored. Otherwise only the item's code is
        // passed on to the view model.
        val selectedItem = myPageProfileElteLorNavigation.selectSchool(activityResult) ?: return
        viewModel.updateMySchool(selectedItem.code)
    }
}
