/*
 * Draws a screen that introduces another app, with buttons to open it in another app or in a
 * browser, a logout button, a restore-purchase guide on Google builds only, and dialogs chosen
 * from view model state. The stateful wrapper collects LorsaRelViewModel state and turns view
 * model methods and analytics logging into callbacks. The stateless content only lays out the UI
 * and picks dialogs from ViewState flags. A button click first sets a view model flag that shows a
 * confirm dialog. Confirming that dialog starts the actual restore or logout, and each dismiss
 * callback clears its flag again.
 */
package jp.ellanix.tara.student.feature.lorsaRel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.button.MainButton
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.dialogs.RestorePurchaseDialogs
import lorsaRel.AyaIntroduceForLorsaRelComposables as AyaIntroduceForIneligibleGrade
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * Binds the view model and analytics to the content's callbacks. The button lambdas update state
 * or navigate before logging, and each log call is told apart only by its suffix.
 */
@Composable
internal fun AyaIntroduceForLorsaRelScreen(
    viewModel: LorsaRelViewModel,
    distributionPlatform: DistributionPlatform,
    onOpenInOtherApp: () -> Unit,
    onOpenInOtherAppByBrowser: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background appear when the screen returns.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Two callbacks exist for each action. onRestoreClick and onLogoutClick only open a
    // confirmation dialog and log. onRestore and onLogout do the real work and are reached only
    // from the dialogs or from an error retry.
    AyaIntroduceForLorsaRelScreenContent(
        viewState = viewState,
        distributionPlatform = distributionPlatform,
        onRestore = viewModel::observeRestorePurchase,
        onRestoreClick = {
            viewModel.showConfirmDialog()
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = AyaIntroduceForLorsaRelActivity.screenId,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "restore"
            )
        },
        onLogout = viewModel::observeLogoutResult,
        onLogoutClick = {
            viewModel.showLogoutConfirm()
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = AyaIntroduceForLorsaRelActivity.screenId,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "logout"
            )
        },
        onOpenInOtherApp = onOpenInOtherApp,
        onOpenInOtherAppClick = {
            onOpenInOtherApp()
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = AyaIntroduceForLorsaRelActivity.screenId,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "connect"
            )
        },
        onOpenInOtherAppByBrowserClick = {
            onOpenInOtherAppByBrowser()
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = AyaIntroduceForLorsaRelActivity.screenId,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "learn-web"
            )
        },
        dismissRestoreSucceededDialog = viewModel::dismissRestoreSucceeded,
        dismissRestoreConfirmDialog = viewModel::dismissConfirmDialogs,
        dismissConfirmLogoutDialog = viewModel::dismissLogoutConfirm,
        dismissErrorDialog = viewModel::clearError,
    )
}

/**
 * Reads nothing but viewState and distributionPlatform. All behaviour arrives as lambdas, so the
 * caller decides what each button does.
 */
@Composable
internal fun AyaIntroduceForLorsaRelScreenContent(
    viewState: LorsaRelViewModel.ViewState,
    distributionPlatform: DistributionPlatform,
    onRestore: () -> Unit,
    onRestoreClick: () -> Unit,
    onLogout: () -> Unit,
    onLogoutClick: () -> Unit,
    onOpenInOtherApp: () -> Unit,
    onOpenInOtherAppClick: () -> Unit,
    onOpenInOtherAppByBrowserClick: () -> Unit,
    dismissRestoreSucceededDialog: () -> Unit,
    dismissRestoreConfirmDialog: () -> Unit,
    dismissConfirmLogoutDialog: () -> Unit,
    dismissErrorDialog: () -> Unit,
) {
    // The logout button sits in the bottom bar outside the scrolling list, so it stays visible.
    // navigationBarsPadding keeps it clear of the system navigation bar.
    JuniorHighScaffold(
        bottomBar = {
            MainButton.Secondary.Medium(
                label = stringResource(R.string.logout_button),
                modifier = Modifier.padding(Spacing.SIZE_16.size).navigationBarsPadding().fillMaxWidth(),
                onClick = onLogoutClick,
            )
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = Spacing.SIZE_16.size,
                vertical = Spacing.SIZE_48.size
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each block is its own lazy item, shown in this fixed order: title, spacer, icons,
            // spacer, then the introduction with its two open buttons.
            item { AyaIntroduceForIneligibleGrade.Title(distributionPlatform) }
            item { AyaIntroduceForIneligibleGrade.SpacerBelowTitle() }
            item { AyaIntroduceForIneligibleGrade.AppIcons(distributionPlatform) }
            item { AyaIntroduceForIneligibleGrade.SpacerBelowIcons() }
            item {
                AyaIntroduceForIneligibleGrade.IntroduceAyaApp(
                    distributionPlatform = distributionPlatform,
                    onOpenInOtherAppClick = onOpenInOtherAppClick,
                    onOpenInOtherAppByBrowserClick = onOpenInOtherAppByBrowserClick,
                )
            }
            // Only GOOGLE adds the spacer and the restore guide. On any other platform the list
            // ends after the introduction, and restore can't be started from this screen.
            if (distributionPlatform == DistributionPlatform.GOOGLE) {
                item { AyaIntroduceForIneligibleGrade.SpacerBelowIntroduceAyaApp() }
                item {
                    AyaIntroduceForIneligibleGrade.RestorePurchaseGuide(
                        onRestoreClick = onRestoreClick,
                    )
                }
            }
        }

        // The overlays below are drawn after the list in the same content slot. Each flag is
        // checked on its own, so more than one can show at once, for example the loading indicator
        // over a confirm dialog.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
        if (viewState.showRestoreSucceededDialog) {
            RestorePurchaseDialogs.RestorePurchaseCompletedDialog(onPositiveButtonClicked = dismissRestoreSucceededDialog)
        }
        if (viewState.showRestorePurchaseConfirmDialog) {
            RestorePurchaseDialogs.RestorePurchaseConfirmDialog(
                onRestoreClicked = onRestore,
                onDismiss = dismissRestoreConfirmDialog,
            )
        }
        if (viewState.showLogoutConfirmDialog) {
            ConfirmLogoutDialog(
                onDismissRequest = dismissConfirmLogoutDialog,
                onConfirmClick = onLogout,
            )
        }
        // A logout error dialog can't be cancelled, and its retry calls onLogout again. A restore
        // error retry calls onRestore directly, skipping the confirm dialog, and also offers to
        // open the other app.
        when (val error = viewState.error) {
            is LorsaRelViewModel.UiError.LogoutError ->
                CommonComposables.GeneralErrorDialog(
                    throwable = error.throwable,
                    cancelable = false,
                    onDismiss = dismissErrorDialog,
                    onRetry = onLogout,
                )

            is LorsaRelViewModel.UiError.RequestRestoreError ->
                RestorePurchaseDialogs.RestoreErrorDialog(
                    iabError = error.iabError,
                    onRetry = onRestore,
                    onOpenOtherApplication = onOpenInOtherApp,
                    onDismiss = dismissErrorDialog,
                )

            // A null error means no error dialog is drawn on this composition.
            null -> {
                // Dialog is not shown
            }
        }
    }
}

/**
 * Has no message body. The cancel button and dismissing outside the dialog both call
 * onDismissRequest, so only the positive button starts logout.
 */
@Composable
private fun ConfirmLogoutDialog(
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    CommonComposables.AlertDialog(
        titleRes = R.string.logout_confirm_title,
        messageRes = null,
        negativeButtonTextRes = R.string.logout_confirm_cancel,
        positiveButtonTextRes = R.string.logout_confirm_approval,
        onPositiveButtonClick = onConfirmClick,
        onNegativeButtonClick = onDismissRequest,
        onDismiss = onDismissRequest,
    )
}
