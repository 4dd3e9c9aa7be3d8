/*
 * Hosts the My Page screen: it holds the selected tab, shows MyPageHeader as the Scaffold top bar,
 * and swaps the body between the profile and settings screens. The tab state lives here and flows
 * down into the header. Header clicks flow back up through lambdas that each log an analytics
 * event before acting. Most of the navigation and click callbacks are not used in this function;
 * they are handed straight to whichever tab screen is shown.
 */
package mypage.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.mypage.MyPageActivity
import jp.ellanix.tara.student.feature.mypage.composables.MyPageTab
import app.environment.ServerEnvStore
import mypage.MyPageProfileViewModel
import mypage.profile.composables.MyPageProfileScreen
import mypage.settings.MyPageSettingsScreen
import ed.PushNotificationSettingsViewModel
import app.elementary.report.SubjectFragment
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import androidx.compose.material3.Scaffold

@Composable
fun MyPageScreen(
    initialTabIndex: Int,
    myPageProfileViewModel: MyPageProfileViewModel,
    pushNotificationSettingsViewModel: PushNotificationSettingsViewModel = viewModel(),
    serverEnvStore: ServerEnvStore,
    onClose: () -> Unit,
    navigateToUpsell: (ScreenKindEnum) -> Unit,
    navigateToAyaProfileEdit: (String) -> Unit,
    navigateToContract: (String) -> Unit,
    onKarteBannerClicked: (String) -> Unit,
    navigateToSchoolEdit: () -> Unit,
    onOkProfileSavedDialog: () -> Unit,
    showElteLorModal: (SubjectFragment) -> Unit,
    showMissionSubjectSettingModal: () -> Unit,
    onOpenOtherApplicationClicked: () -> Unit,
    onLogout: () -> Unit,
    onWithdrawalClicked: () -> Unit,
    onTermsOfServiceClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onCommercialTransactionsLawClicked: () -> Unit,
    onLicenseClicked: () -> Unit,
    onFaqClicked: () -> Unit
) {
    // rememberSaveable keeps the chosen tab across configuration changes and saved-state restore.
    // initialTabIndex is therefore read only on the first composition, and later changes to it are
    // ignored.
    var selectedTab by rememberSaveable {
        // initialTabIndex must lie in 0 until MyPageTab.entries.size, or the lookup throws
        // IndexOutOfBoundsException. For example, 1 selects the second declared tab.
        mutableStateOf(MyPageTab.entries[initialTabIndex])
    }
    // The close event is logged against the current tab's screen before onClose runs. Tab switches
    // are logged against MyPageActivity.screenId, with the lowercased enum name as suffix, so
    // picking Settings logs the suffix settings. In both cases the logging happens before the
    // state changes.
    Scaffold(
        topBar = {
            MyPageHeader(
                tabStatus = selectedTab,
                onClose = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = selectedTab.screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "back"
                    )
                    onClose()
                },
                onTabSelected = { tab ->
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = MyPageActivity.screenId,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.TOP_NAVIGATION,
                        suffix = tab.name.lowercase()
                    )
                    selectedTab = tab
                }
            )
        }
    ) { innerPadding ->
        when (selectedTab) {
            // Both tab bodies apply the Scaffold's innerPadding before fillMaxSize, so their
            // content starts below the header instead of being drawn under it.
            MyPageTab.Profile -> {
                // The profile screen always receives the caller's view model. The settings screen
                // uses the default viewModel() for push notification settings unless the caller
                // passes one.
                MyPageProfileScreen(
                    screenInfo = selectedTab.screen,
                    serverEnvStore = serverEnvStore,
                    onOkProfileSavedDialog = onOkProfileSavedDialog,
                    showElteLorModal = showElteLorModal,
                    showMissionSubjectSettingModal = showMissionSubjectSettingModal,
                    navigateToUpsell = navigateToUpsell,
                    navigateToAyaProfileEdit = navigateToAyaProfileEdit,
                    navigateToContract = navigateToContract,
                    navigateToSchoolEdit = navigateToSchoolEdit,
                    onKarteBannerClicked = onKarteBannerClicked,
                    onOpenOtherApplicationClicked = onOpenOtherApplicationClicked,
                    onLogout = onLogout,
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    viewModel = myPageProfileViewModel
                )
            }

            // Any tab other than Profile and Settings falls to the else branch and leaves the body
            // empty, while the header still lists and highlights it.
            MyPageTab.Settings -> {
                MyPageSettingsScreen(
                    screenInfo = selectedTab.screen,
                    appVersionName = "25.7.0",
                    onWithdrawalClicked = onWithdrawalClicked,
                    onTermsOfServiceClicked = onTermsOfServiceClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    onCommercialTransactionsLawClicked = onCommercialTransactionsLawClicked,
                    onLicenseClicked = onLicenseClicked,
                    onFaqClicked = onFaqClicked,
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    viewModel = pushNotificationSettingsViewModel
                )
            }

            else -> {
                // nop
            }
        }
    }
}
