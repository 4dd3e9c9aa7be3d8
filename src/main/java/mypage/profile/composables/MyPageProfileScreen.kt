/*
 * Renders the my-page profile screen from view-model state. The public composable collects the
 * state and the server environment. It wraps each UI callback so that it logs an analytics click
 * before calling the view model or a navigation lambda, then hands everything to a private content
 * composable. The content composable builds the scrolling list only when profile data, billing
 * info and distribution platform are all present. Dialogs, error UI and the loading overlay are
 * layered above the list from flags in the state. Logout arrives as a one-shot event rather than
 * as state, and the screen-view log and banner load rerun on every resume.
 */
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
import billing.SubscriptionState as BillingInfo
import app.ui.button.MainButton as AppButton
import app.elbetia.CommonComposables as CommonComponents
import app.elbetia.LogoutConfirmDialog
import common.MyPageTrialForNewElementaryLearnerBanner
import common.MyPageTrialForNewJuniorLearnerBanner
import di.appDependencies
import app.dialogs.ProfileSavedDialog
import app.dialogs.RestorePurchaseDialogs as RestoreDialogs
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import app.support.collectEventWithLifecycle
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.mission.MissionAnalytics.logClick
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import app.graphql.elementary.MyPageProfileQuery
import app.resources.R
import analytics.ScreenInfo
import analytics.ScreenTracker.logScreenView as sendScreenView
import app.environment.ServerEnvStore
import app.elementary.report.SubjectFragment as SubjectInfo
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
    // Lifecycle-aware collection, so every new ViewState emitted while the owner is at least
    // started triggers a recomposition with the new value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Delegated read of the current server environment; a change to it recomposes the screen and
    // rebuilds the edit URL below.
    val serverEnv by serverEnvStore.collectAyaServerEnvWithLifecycle()

    // Rebuilt on each recomposition from the current apiBaseUrl, so the web edit link always
    // follows the environment that is active at that moment.
    val url = "${serverEnv.apiBaseUrl}/ja/settings/profile/edit"

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted if viewModel or lifecycleOwner later change; collectEventWithLifecycle ties
    // delivery to the captured lifecycle.
    LaunchedEffect(Unit) {
        viewModel.logoutEvent.collectEventWithLifecycle(lifecycleOwner) {
            // Only the Logout event leads to navigation; any other event type on this stream is
            // ignored.
            if (it is MyPageProfileViewModel.Event.Logout) {
                onLogout()
            }
        }
    }

    // Runs on each ON_RESUME, including a return from a pushed screen or dialog activity, so the
    // screen view is logged again and the banners are refetched every time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        sendScreenView(screenInfo)
        viewModel.loadKarteBanners()
    }

    // Each tracked action logs its click label first and then delegates. The retry and
    // restore-completed actions reuse loadKarteBanners, the same load that runs on resume;
    // restore-completed clears the success flag first so the completed dialog closes. The error
    // retries pass the stored error back, so a retry resends the school code or schoolbook
    // selection that failed. The preset "set" action starts the preset update and then dismisses
    // the dialog right away. Confirm and cancel on the restore and logout dialogs only toggle
    // view-model flags or call the view model.
    MyPageProfileScreenContent(
        state = state,
        onRetry = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "error-retry")
            viewModel.loadKarteBanners()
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
            viewModel.setPurchaseRestoreConfirmDialogVisible(true)
        },
        onRestoreConfirmed = { viewModel.restorePurchase() },
        onRestoreConfirmDismissed = { viewModel.setPurchaseRestoreConfirmDialogVisible(false) },
        onRestoreRetry = { viewModel.restorePurchase() },
        onRestoreCompleted = {
            viewModel.clearPurchaseRestoreSucceeded()
            viewModel.loadKarteBanners()
        },
        onOpenOtherApplicationClicked = onOpenOtherApplicationClicked,
        onKarteBannerClicked = onKarteBannerClicked,
        navigateToSchoolEdit = {
            logClick(screenInfo, FirebaseAnalyticsComponent.BUTTON, "school-edit")
            navigateToSchoolEdit()
        },
        onRetryUpdateProfileInfo = { error ->
            viewModel.updateMySchool(error.selectedSchoolCode)
        },
        onOkProfileSavedDialog = onOkProfileSavedDialog,
        onRetryUpdateStudySetting = { error ->
            viewModel.updateMySchoolbookSeries(error.subjectFragment, error.schoolbookSeriesFragment, error.notApplicable)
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
            viewModel.updateSchoolbookSeriesListWithPreset()
            viewModel.dismissUpdateSchoolbookDialog()
        },
        onPresetNotSet = {
            logClick(
                screenInfo,
                FirebaseAnalyticsComponent.BUTTON,
                "update-my-schoolbook-series-list-with-preset-confirm-dialog-not-set",
            )
            viewModel.dismissUpdateSchoolbookDialog()
        },
        onPresetDialogDismissed = { viewModel.dismissUpdateSchoolbookDialog() },
        onPresetRetry = { viewModel.updateSchoolbookSeriesListWithPreset() },
        modifier = modifier,
    )
}

/**
 * Pure state-to-UI mapping with no logic of its own beyond choosing what to show; every user
 * action leaves through a callback.
 */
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
    onRetryUpdateProfileInfo: (MyPageProfileViewModel.Error.UpdateMySchoolError) -> Unit,
    onOkProfileSavedDialog: () -> Unit,
    onRetryUpdateStudySetting: (MyPageProfileViewModel.Error.UpdateMySchoolbookSeriesError) -> Unit,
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
    // Remembered so the scroll position survives recompositions, such as a dialog appearing or the
    // banners reloading.
    val lazyListState = rememberLazyListState()
    // Box children are drawn in order, so the dialogs, error UI and loading overlay declared after
    // the list sit above it, and Loading, declared last, is on top.
    Box(modifier = modifier) {
        // The contract on isContentReady smart-casts all three values to non-null inside this
        // block. When any is null, no list is drawn, but the dialogs, errors and loading below
        // still render.
        if (isContentReady(state.myPageProfileQueryData, state.billingInfo, state.distributionPlatform)) {
            // Non-null here because of the smart cast from isContentReady.
            val profile = state.myPageProfileQueryData
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("lazyColumn"),
                state = lazyListState,
                contentPadding = PaddingValues(vertical = Spacing.SIZE_24.size),
            ) {

                // A trial banner appears only for trial membership, and only for the elementary or
                // junior_high screen kinds; every other kind gets no banner item at all.
                if (profile.membershipKind.code == MembershipKindCodeEnum.trial) {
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

                // The web profile edit banner is always present once the content is ready.
                item {
                    MyPageProfileBannerToWeb(
                        Modifier.padding(
                            start = Spacing.SIZE_16.size,
                            end = Spacing.SIZE_16.size,
                            bottom = Spacing.SIZE_16.size,
                        ),
                        onEditOnWeb,
                    )
                }

                // Receives billingInfo and distributionPlatform already smart-cast to non-null,
                // together with the membership label from the profile.
                item {
                    MyPageProfileContract(
                        Modifier.padding(bottom = Spacing.SIZE_8.size),
                        profile.membershipKind.label,
                        state.billingInfo,
                        state.distributionPlatform,
                        navigateToContract,
                        onRestoreClicked,
                    )
                }

                item {
                    MyPageHorizontalDivider()
                }

                // Copied to a local so that the null check below can smart-cast it; the property
                // on state itself may not be smart-castable.
                val karteBanner = state.karteBanner
                if (karteBanner != null) {
                    // Nothing is added when the banner is null or not available, so its trailing
                    // divider disappears with it.
                    if (karteBanner.available) {
                        item {
                            // The application is taken from the hosting Activity so that the
                            // banner can be given the app-wide dependency container.
                            val application = (LocalContext.current as Activity).application
                            MyPageKarteBanner(
                                appDependencies(application),
                                karteBanner,
                                onKarteBannerClicked,
                            )
                            // Placed inside the same item so that the divider is shown only
                            // together with the banner.
                            Dividers.Horizontal.Line()
                        }
                    }
                }

                item {
                    // state.run makes the ViewState the receiver, so resolveDisplayName is looked
                    // up in the ViewState's scope and applied to the grade.
                    MyPageProfileBasicInfo(
                        gradeLabel = state.run { profile.myGrade.resolveDisplayName() },
                    )
                }

                // School, schoolbook and mission sections are built only for junior_high; every
                // other screen kind goes straight to the final divider and the logout button.
                when (profile.screenKind) {
                    ScreenKindEnum.junior_high -> {

                        item {
                            MyPageHorizontalDivider()
                        }

                        item {
                            MyPageProfileSchoolInfo(
                                Modifier.semantics { testTag = "SchoolInfo" },
                                profile.mySchool,
                                navigateToSchoolEdit,
                            )
                        }

                        item {
                            MyPageHorizontalDivider()
                        }

                        item {
                            MyPageProfileSchoolbookInfo(
                                Modifier.semantics { testTag = "SchoolbookInfo" },
                                profile.registeredSchoolbookSeries,
                                onSchoolbookSeriesClicked,
                            )
                        }

                        item {
                            MyPageHorizontalDivider()
                        }

                        // Shows the comma-joined names of the selected subjects, and an empty
                        // string when none is selected.
                        item {
                            MyPageProfileMissionSetting(
                                Modifier.semantics { testTag = "MissionSetting" },
                                selectedSubjectNames(profile.learningSubjectSelectedState),
                                onMissionSettingClicked,
                            )
                        }
                    }

                    else -> Unit
                }

                item {
                    MyPageHorizontalDivider()
                }

                // Tapping only asks for the confirm dialog; the actual logout runs from
                // onLogoutConfirmed.
                item {
                    AppButton.Secondary.Large(
                        modifier = Modifier
                            .padding(horizontal = Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        label = stringResource(R.string.logout),
                        icon = null,
                        onClick = onLogoutClicked,
                    )
                }
            }
        }

        // Each dialog is driven by its own flag, so several can be composed at once if their flags
        // are set together, with the later ones drawn above.
        if (state.isSchoolbookUpdatedWithProfile) {
            ProfileSavedDialog(onOkProfileSavedDialog)
        }

        // Its OK action clears the flag and reloads the banners through onRestoreCompleted.
        if (state.isPurchaseRestoreSucceeded) {
            RestoreDialogs.RestorePurchaseCompletedDialog(onRestoreCompleted)
        }

        if (state.showPurchaseRestoreConfirmDialog) {
            RestoreDialogs.RestorePurchaseConfirmDialog(onRestoreConfirmed, onRestoreConfirmDismissed)
        }

        if (state.showLogoutConfirmDialog) {
            LogoutConfirmDialog(onLogoutConfirmed, onLogoutConfirmDismissed)
        }

        // "Set" applies the preset and closes the dialog, while "not set" and dismiss only close
        // it.
        if (state.showUpdateMySchoolbookSeriesListWithPresetConfirmDialog) {
            UpdateMySchoolbookSeriesListWithPresetConfirmDialog(onPresetSet, onPresetNotSet, onPresetDialogDismissed)
        }

        // Only a failed profile fetch shows the full-area ErrorContent; the other known errors
        // show dialogs, and any other Error subtype renders nothing. Each update-error retry
        // closes over its own error instance, so the values to resend come from that error.
        state.error?.let { error ->
            when (error) {
                is MyPageProfileViewModel.Error.GetMyPageProfileDataError -> CommonComponents.ErrorContent(
                    throwable = error.throwable,
                    onRetry = onRetry,
                )

                is MyPageProfileViewModel.Error.RequestRestoreError -> RestoreDialogs.RestoreErrorDialog(
                    error.iabError,
                    onRestoreRetry,
                    onOpenOtherApplicationClicked,
                    onErrorDismissed,
                )

                is MyPageProfileViewModel.Error.LogoutError -> CommonComponents.GeneralErrorDialog(
                    error.throwable,
                    null,
                    onDismiss = onErrorDismissed,
                    onRetry = onLogoutRetry,
                )

                is MyPageProfileViewModel.Error.UpdateMySchoolError -> UpdateProfileInfoErrorDialog(
                    throwable = error.throwable,
                    onRetry = { onRetryUpdateProfileInfo(error) },
                )

                is MyPageProfileViewModel.Error.UpdateMySchoolbookSeriesError -> UpdateProfileInfoErrorDialog(
                    throwable = error.throwable,
                    onRetry = { onRetryUpdateStudySetting(error) },
                )

                is MyPageProfileViewModel.Error.UpdateMySchoolbookSeriesListWithPresetError -> CommonComponents.GeneralErrorDialog(
                    error.throwable,
                    null,
                    onDismiss = onErrorDismissed,
                    onRetry = onPresetRetry,
                )

                else -> Unit
            }
        }

        // Drawn last so the loading indicator covers the list and any dialog while a request is
        // running.
        if (state.isLoading) {
            CommonComponents.Loading()
        }
    }
}


/**
 * The dismiss callback is a no-op, so dismissing through this dialog never clears the error in
 * state; only the retry path reaches the view model.
 */
@Composable
fun UpdateProfileInfoErrorDialog(
    throwable: Throwable,
    onRetry: () -> Unit,
) {
    CommonComponents.GeneralErrorDialog(
        throwable,
        null,
        onDismiss = { /* do nothing */ },
        onRetry = onRetry,
    )
}

/**
 * Keeps the selected entries in order and joins their subject names; for example, Math selected,
 * English not selected and Science selected gives "Math, Science".
 */
fun selectedSubjectNames(states: List<MyPageProfileQuery.LearningSubjectSelectedState>): String =
    states
        .filter { it.selected }
        .joinToString(", ") { it.subject.subjectFragment.name }

// When this returns true, the arguments are smart-cast to non-null.
@OptIn(ExperimentalContracts::class)
fun isContentReady(
    profile: MyPageProfileQuery.Data?,
    billingInfo: BillingInfo?,
    platform: DistributionPlatform?,
): Boolean {
    // The compiler trusts this contract without checking it, so the expression below must stay
    // exactly equivalent to it or callers would smart-cast null values.
    contract {
        returns(true) implies (profile != null && billingInfo != null && platform != null)
    }
    // Returns false as soon as any one of the three is null, for example when profile data has
    // loaded but billing info has not.
    return profile != null && billingInfo != null && platform != null
}
