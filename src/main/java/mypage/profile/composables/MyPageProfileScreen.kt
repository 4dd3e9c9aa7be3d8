package mypage.profile.composables

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import billing.BillingInfo
import button.AppButton
import common.CommonComponents
import app.elbetia.LogoutConfirmDialog
import common.MyPageTrialForNewElementaryLearnerBanner
import common.MyPageTrialForNewJuniorLearnerBanner
import di.appDependencies
import app.dialogs.ProfileSavedDialog
import dialog.RestoreDialogs
import divider.Dividers
import event.observeEvent
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.logClick
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import app.graphql.elementary.MyPageProfileQuery
import resource.R
import analytics.ScreenInfo
import screen.sendScreenView
import app.environment.ServerEnvStore
import subject.SubjectInfo
import mypage.MyPageProfileViewModel

@Composable
fun MyPageProfileScreen(
    screenInfo: ScreenInfo,
    serverEnvStore: ServerEnvStore,
    navigateToUpsell: (screenKind: ScreenKindEnum) -> Unit,
    navigateToAyaProfileEdit: (url: String) -> Unit,
    navigateToContract: (billingUrl: String) -> Unit,
    onKarteBannerClicked: (url: String) -> Unit,
    navigateToSchoolEdit: () -> Unit,
    onOkProfileSavedDialog: () -> Unit,
    showElteLorModal: (learningSubjectInFocus: SubjectInfo) -> Unit,
    showMissionSubjectSettingModal: () -> Unit,
    onOpenOtherApplicationClicked: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MyPageProfileViewModel = viewModel<MyPageProfileViewModel>(),
) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    val serverEnv by serverEnvStore.collectAsState()

    // Rebuilt from the current server environment on each recomposition, so a change of API base
    // URL also changes the edit link.
    val url = "${serverEnv.apiBaseUrl}/ja/settings/profile/edit"

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so the event observer is started once per composition and not restarted on
    // recomposition. It is bound to the lifecycle owner, so a LoggedOut event results in onLogout
    // being called.
    LaunchedEffect(Unit) {
        observeEvent(viewModel.event, lifecycleOwner) {
            if (it is MyPageProfileViewModel.Event.LoggedOut) {
                onLogout()
            }
        }
    }

    // Runs on every resume, not just the first composition, so returning from the web edit,
    // contract or school screens refreshes the profile and logs a fresh screen view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        sendScreenView(screenInfo)
        viewModel.fetchProfile()
    }

    MyPageProfileScreenContent(
        state = state,
        onRetry = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "error-retry")
            viewModel.fetchProfile()
        },
        navigateToUpsell = { screenKind ->
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "upsell-payment")
            navigateToUpsell(screenKind)
        },
        onEditOnWeb = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "edit-on-web")
            navigateToAyaProfileEdit(url)
        },
        navigateToContract = { billingUrl ->
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "membership-info-check")
            navigateToContract(billingUrl)
        },
        onRestoreClicked = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "restore")
            viewModel.setRestoreConfirmDialogVisible(true)
        },
        onRestoreConfirmed = { viewModel.restore() },
        onRestoreConfirmDismissed = { viewModel.setRestoreConfirmDialogVisible(false) },
        onRestoreRetry = { viewModel.restore() },
        onRestoreCompleted = {
            viewModel.dismissRestoreCompletedDialog()
            viewModel.fetchProfile()
        },
        onOpenOtherApplicationClicked = onOpenOtherApplicationClicked,
        onKarteBannerClicked = onKarteBannerClicked,
        navigateToSchoolEdit = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "school-edit")
            navigateToSchoolEdit()
        },
        onRetryUpdateProfileInfo = { error ->
            viewModel.updateProfileInfo(error.request)
        },
        onOkProfileSavedDialog = onOkProfileSavedDialog,
        onRetryUpdateStudySetting = { error ->
            viewModel.updateStudySetting(error.target, error.current, error.requested)
        },
        onSchoolbookSeriesClicked = { subject ->
            logClick(screenInfo, FirebaseAnalyticsComponent.LIST_ITEM, "schoolbook-series-edit")
            showElteLorModal(subject)
        },
        onMissionSettingClicked = {
            logClick(screenInfo, FirebaseAnalyticsComponent.LIST_ITEM, "mission-edit")
            showMissionSubjectSettingModal()
        },
        onLogoutClicked = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "logout")
            viewModel.setLogoutConfirmDialogVisible(true)
        },
        onLogoutConfirmed = { viewModel.logout() },
        onLogoutConfirmDismissed = { viewModel.setLogoutConfirmDialogVisible(false) },
        onLogoutRetry = { viewModel.logout() },
        onErrorDismissed = { viewModel.clearError() },
        onPresetSet = {
            logClick(
                screenInfo,
                FirebaseAnalyticsComponent.BUTTON,
                "update-my-schoolbook-series-list-with-preset-confirm-dialog-set",
            )
            viewModel.updateSchoolbookSeriesWithPreset()
            viewModel.dismissPresetConfirmDialog()
        },
        onPresetNotSet = {
            logClick(
                screenInfo,
                FirebaseAnalyticsComponent.BUTTON,
                "update-my-schoolbook-series-list-with-preset-confirm-dialog-not-set",
            )
            viewModel.dismissPresetConfirmDialog()
        },
        onPresetDialogDismissed = { viewModel.dismissPresetConfirmDialog() },
        onPresetRetry = { viewModel.updateSchoolbookSeriesWithPreset() },
        modifier = modifier,
    )
}

@Composable
private fun MyPageProfileScreenContent(
    state: MyPageProfileViewModel.ViewState,
    onRetry: () -> Unit,
    navigateToUpsell: (ScreenKindEnum) -> Unit,
    onEditOnWeb: () -> Unit,
    navigateToContract: (String) -> Unit,
    onRestoreClicked: () -> Unit,
    onRestoreConfirmed: () -> Unit,
    onRestoreConfirmDismissed: () -> Unit,
    onRestoreRetry: () -> Unit,
    onRestoreCompleted: () -> Unit,
    onOpenOtherApplicationClicked: () -> Unit,
    onKarteBannerClicked: (String) -> Unit,
    navigateToSchoolEdit: () -> Unit,
    onRetryUpdateProfileInfo: (MyPageProfileViewModel.Error.UpdateProfileInfo) -> Unit,
    onOkProfileSavedDialog: () -> Unit,
    onRetryUpdateStudySetting: (MyPageProfileViewModel.Error.UpdateStudySetting) -> Unit,
    onSchoolbookSeriesClicked: (SubjectInfo) -> Unit,
    onMissionSettingClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onLogoutConfirmed: () -> Unit,
    onLogoutConfirmDismissed: () -> Unit,
    onLogoutRetry: () -> Unit,
    onErrorDismissed: () -> Unit,
    onPresetSet: () -> Unit,
    onPresetNotSet: () -> Unit,
    onPresetDialogDismissed: () -> Unit,
    onPresetRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()
    Box(modifier = modifier) {
        // The contract on isContentReady smart-casts the profile, billing info and platform to
        // non-null inside this branch, so they can be passed on without checks. Until all three
        // exist, only the dialogs, error UI and loading overlay below are drawn.
        if (isContentReady(state.myPageProfileQueryData, state.billingInfo, state.distributionPlatform)) {
            val profile = state.myPageProfileQueryData
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("lazyColumn"),
                state = lazyListState,
                contentPadding = PaddingValues(vertical = Spacing.SIZE_24.size),
            ) {

                // Trial banners appear only for trial membership, and only elementary and junior
                // high screen kinds have one. Any other screen kind shows no banner.
                if (profile.membership.kind == MembershipKindCodeEnum.trial) {
                    when (state.myPageProfileQueryData.screenKind) {
                        ScreenKindEnum.elementary -> item {
                            MyPageTrialForNewElementaryLearnerBanner(
                                navigateToUpsell,
                                Modifier.padding(
                                    start = Spacing.SIZE_16.size,
                                    end = Spacing.SIZE_16.size,
                                    bottom = Spacing.SIZE_8.size,
                                ),
                            )
                        }

                        ScreenKindEnum.junior_high -> item {
                            MyPageTrialForNewJuniorLearnerBanner(
                                navigateToUpsell,
                                Modifier.padding(
                                    start = Spacing.SIZE_16.size,
                                    end = Spacing.SIZE_16.size,
                                    bottom = Spacing.SIZE_8.size,
                                ),
                            )
                        }

                        else -> Unit
                    }
                }

                item {
                    AyaProfileSection(
                        Modifier.padding(
                            start = Spacing.SIZE_16.size,
                            end = Spacing.SIZE_16.size,
                            bottom = Spacing.SIZE_16.size,
                        ),
                        onEditOnWeb,
                    )
                }

                item {
                    MyPageHistoryContractSection(
                        Modifier.padding(bottom = Spacing.SIZE_8.size),
                        profile.membership.name,
                        state.billingInfo,
                        state.distributionPlatform,
                        navigateToContract,
                        onRestoreClicked,
                    )
                }

                item {
                    MyPageHorizontalDivider()
                }

                val karteBanner = state.karteBanner
                if (karteBanner != null) {
                    if (karteBanner.isVisible) {
                        item {
                            // The cast assumes this composable is hosted directly in an Activity
                            // context. A wrapped context such as a ContextWrapper would make the
                            // cast throw.
                            val application = (LocalContext.current as Activity).application
                            MypageKarteBanner(
                                appDependencies(application),
                                karteBanner,
                                onKarteBannerClicked,
                            )
                            Dividers.Horizontal()
                        }
                    }
                }

                item {
                    StudentInfoSection(
                        studentInfo = state.studentInfo(profile.student),
                    )
                }

                // School, schoolbook series and mission settings are shown only for junior high.
                // Every other screen kind skips straight to the final divider and the logout
                // button.
                when (profile.screenKind) {
                    ScreenKindEnum.junior_high -> {

                        item {
                            MyPageHorizontalDivider()
                        }

                        item {
                            SchoolGradeSection(
                                Modifier.semantics { testTag = "SchoolInfo" },
                                profile.school,
                                navigateToSchoolEdit,
                            )
                        }

                        item {
                            MyPageHorizontalDivider()
                        }

                        item {
                            SchoolbookSeriesSection(
                                Modifier.semantics { testTag = "SchoolbookInfo" },
                                profile.schoolbookSeries,
                                onSchoolbookSeriesClicked,
                            )
                        }

                        item {
                            MyPageHorizontalDivider()
                        }

                        item {
                            MissionSettingSection(
                                Modifier.semantics { testTag = "MissionSetting" },
                                selectedSubjectNames(profile.missionSubjects),
                                onMissionSettingClicked,
                            )
                        }
                    }

                    else -> Unit
                }

                item {
                    MyPageHorizontalDivider()
                }

                item {
                    AppButton.Secondary.Large(
                        modifier = Modifier
                            .padding(horizontal = Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        text = stringResource(R.string.logout),
                        icon = null,
                        onClick = onLogoutClicked,
                    )
                }
            }
        }

        if (state.isProfileSavedDialogVisible) {
            ProfileSavedDialog(onOkProfileSavedDialog)
        }

        if (state.isRestoreCompletedDialogVisible) {
            RestoreDialogs.RestoreCompletedDialog(onRestoreCompleted)
        }

        if (state.isRestoreConfirmDialogVisible) {
            RestoreDialogs.RestoreConfirmDialog(onRestoreConfirmed, onRestoreConfirmDismissed)
        }

        if (state.isLogoutConfirmDialogVisible) {
            LogoutConfirmDialog(onLogoutConfirmed, onLogoutConfirmDismissed)
        }

        if (state.isPresetConfirmDialogVisible) {
            SchoolbookSeriesPresetConfirmDialog(onPresetSet, onPresetNotSet, onPresetDialogDismissed)
        }

        // Only one error is shown at a time because state.error holds a single value. Each branch
        // uses the retry action that matches the failed operation.
        state.error?.let { error ->
            when (error) {
                is MyPageProfileViewModel.Error.Fetch -> CommonComponents.ErrorContent(
                    throwable = error.throwable,
                    onRetry = onRetry,
                )

                is MyPageProfileViewModel.Error.Restore -> RestoreDialogs.RestoreErrorDialog(
                    error.throwable,
                    onRestoreRetry,
                    onOpenOtherApplicationClicked,
                    onErrorDismissed,
                )

                is MyPageProfileViewModel.Error.Logout -> CommonComponents.ErrorDialog(
                    error.throwable,
                    null,
                    onDismiss = onErrorDismissed,
                    onRetry = onLogoutRetry,
                )

                is MyPageProfileViewModel.Error.UpdateProfileInfo -> UpdateProfileInfoErrorDialog(
                    throwable = error.throwable,
                    onRetry = { onRetryUpdateProfileInfo(error) },
                )

                is MyPageProfileViewModel.Error.UpdateStudySetting -> UpdateProfileInfoErrorDialog(
                    throwable = error.throwable,
                    onRetry = { onRetryUpdateStudySetting(error) },
                )

                is MyPageProfileViewModel.Error.UpdatePreset -> CommonComponents.ErrorDialog(
                    error.throwable,
                    null,
                    onDismiss = onErrorDismissed,
                    onRetry = onPresetRetry,
                )

                else -> Unit
            }
        }

        // Drawn last inside the Box so the overlay sits above the content and any dialog or error
        // UI while loading.
        if (state.isLoading) {
            CommonComponents.LoadingOverlay()
        }
    }
}


@Composable
fun UpdateProfileInfoErrorDialog(
    throwable: Throwable,
    onRetry: () -> Unit,
) {
    CommonComponents.ErrorDialog(
        throwable,
        null,
        onDismiss = { /* do nothing */ },
        onRetry = onRetry,
    )
}

/**
 * Joins the names of selected subjects with ", ", for example "Math, English". It returns an empty
 * string when none are selected or the list is empty.
 */
fun selectedSubjectNames(states: List<MyPageProfileQuery.MissionSubject>): String =
    states
        .filter { it.isSelected }
        .joinToString(", ") { it.subject.learningSubject.name }

// When this returns true, the arguments are smart-cast to non-null.
@OptIn(ExperimentalContracts::class)
fun isContentReady(
    profile: MyPageProfileQuery.Data?,
    billingInfo: BillingInfo?,
    platform: DistributionPlatform?,
): Boolean {
    // The contract lets callers rely on a true result to treat all three arguments as non-null.
    // The returned expression must match the implies clause exactly, because the compiler trusts
    // the contract without checking it.
    contract {
        returns(true) implies (profile != null && billingInfo != null && platform != null)
    }
    return profile != null && billingInfo != null && platform != null
}
