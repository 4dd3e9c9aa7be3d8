/*
 * Supplies the error and confirmation dialogs of the learning screens as composables grouped in
 * one object. Most of them take a ScreenKindEnum and hand it to renderByScreenKind, an alias of
 * ForEachScreenKind, together with an elementary variant and a juniorHigh variant. The caller's
 * callbacks are wired to the matching buttons of each variant. No state is held, so each call is
 * self-contained and must run inside composition.
 */
package app.karte.support

import app.strings.DialogStrings
import app.dialog.DialogTemplates
import app.dialog.ElementaryDialogButtonProperty
import app.elementary.ui.ElementaryErrorInfoDialog
import app.elementary.ui.ElementaryErrorRetryDialog
import app.elbetia.CommonComposables
import app.network.NetworkError
import app.resources.ResourceIds
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import learn.pdfdownload.ForEachScreenKind as renderByScreenKind

/**
 * Stateless holder. Its functions are composables and several read string resources, so they can
 * only be called from composable code.
 */
object LearningScreenDialogs {

    @Composable
    fun RetriableErrorDialog(
        screenKind: ScreenKindEnum,
        throwable: Throwable,
        onDismiss: () -> Unit,
        onRetryClick: () -> Unit,
        onCancelClick: () -> Unit,
    ) {
        // The cancel callback reaches the elementary dialog as onCancelClick and the juniorHigh
        // dialog as onNegativeButtonClick. Both variants therefore offer cancel besides retry and
        // dismiss.
        renderByScreenKind(
            screenKind = screenKind,
            elementary = {
                ElementaryErrorRetryDialog(
                    throwable = throwable,
                    onDismissClick = onDismiss,
                    onCancelClick = onCancelClick,
                    onRetryClick = onRetryClick,
                )
            },
            juniorHigh = {
                CommonComposables.GeneralErrorDialog(
                    throwable = throwable,
                    onDismiss = onDismiss,
                    onRetry = onRetryClick,
                    onNegativeButtonClick = onCancelClick,
                )
            },
        )
    }

    @Composable
    fun ClosableErrorDialog(
        screenKind: ScreenKindEnum,
        throwable: Throwable,
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit
    ) {
        // The elementary variant receives the throwable, but the juniorHigh variant ignores it and
        // always shows ResourceIds.errorMessage. Passing null for negativeButtonTextRes supplies
        // no negative button text, so only the positive action is wired.
        renderByScreenKind(
            screenKind = screenKind,
            elementary = {
                ElementaryErrorInfoDialog(
                    throwable = throwable,
                    onDismissClick = onDismiss,
                    onPositiveButtonClick = onPositiveButtonClick,
                )
            },
            juniorHigh = {
                CommonComposables.ErrorDialog(
                    messageRes = ResourceIds.errorMessage,
                    negativeButtonTextRes = null,
                    onDismiss = onDismiss,
                    onPositiveButtonClick = onPositiveButtonClick
                )
            }
        )
    }

    /**
     * Same layout as ClosableErrorDialog but without a caller-supplied error. The elementary
     * dialog is given a new Exception() that carries no message or cause.
     */
    @Composable
    fun StartLessonErrorDialog(
        screenKind: ScreenKindEnum,
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit
    ) {
        renderByScreenKind(
            screenKind = screenKind,
            elementary = {
                ElementaryErrorInfoDialog(
                    throwable = Exception(),
                    onDismissClick = onDismiss,
                    onPositiveButtonClick = onPositiveButtonClick,
                )
            },
            juniorHigh = {
                CommonComposables.ErrorDialog(
                    messageRes = ResourceIds.errorMessage,
                    negativeButtonTextRes = null,
                    onDismiss = onDismiss,
                    onPositiveButtonClick = onPositiveButtonClick
                )
            }
        )
    }

    @Composable
    fun CloseConfirmDialog(
        screenKind: ScreenKindEnum,
        onDismiss: () -> Unit,
        onFinishClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // The elementary variant resolves its texts from DialogStrings with stringResource during
        // composition. The juniorHigh variant passes ResourceIds values instead and takes its
        // negative label from the shared ResourceIds.cancel. In both variants onFinishClick is the
        // positive action and onCancelClick the negative one.
        renderByScreenKind(
            screenKind = screenKind,
            elementary = {
                DialogTemplates.simpleDialog(
                    title = stringResource(DialogStrings.closeConfirmTitle),
                    message = stringResource(DialogStrings.closeConfirmMessage),
                    positiveButtonProperty = ElementaryDialogButtonProperty(
                        stringResource(DialogStrings.closeConfirmFinish),
                        onFinishClick
                    ),
                    negativeButtonProperty = ElementaryDialogButtonProperty(
                        stringResource(DialogStrings.closeConfirmCancel),
                        onCancelClick
                    ),
                    onDismiss = onDismiss,
                )
            },
            juniorHigh = {
                CommonComposables.AlertDialog(
                    titleRes = ResourceIds.closeConfirmTitle,
                    messageRes = ResourceIds.closeConfirmMessage,
                    positiveButtonTextRes = ResourceIds.closeConfirmFinish,
                    negativeButtonTextRes = ResourceIds.cancel,
                    onDismiss = onDismiss,
                    onPositiveButtonClick = onFinishClick,
                    onNegativeButtonClick = onCancelClick
                )
            }
        )
    }

    /**
     * Takes no screen kind, so the same CommonComposables.AlertDialog is shown on every kind of
     * screen. It passes already resolved strings and no message, giving just a title and two
     * buttons.
     */
    @Composable
    fun CloseOnboardingWebViewConfirmDialog(
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit,
    ) {
        CommonComposables.AlertDialog(
            title = stringResource(ResourceIds.closeOnboardingTitle),
            positiveButtonText = stringResource(ResourceIds.closeOnboardingConfirm),
            negativeButtonText = stringResource(ResourceIds.cancel),
            onDismiss = onDismiss,
            onPositiveButtonClick = onPositiveButtonClick,
        )
    }

    @Composable
    fun WebViewNoNetworkErrorDialog(
        screenKind: ScreenKindEnum,
        noNetworkException: NetworkError,
        onRetry: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // In the elementary variant onDismiss serves both dismiss and cancel, so cancelling
        // behaves exactly like closing. The juniorHigh variant gets no negative-button callback,
        // only retry and dismiss.
        renderByScreenKind(
            screenKind = screenKind,
            elementary = {
                ElementaryErrorRetryDialog(
                    throwable = noNetworkException,
                    onDismissClick = onDismiss,
                    onCancelClick = onDismiss,
                    onRetryClick = onRetry,
                )
            },
            juniorHigh = {
                CommonComposables.GeneralErrorDialog(
                    throwable = noNetworkException,
                    onDismiss = onDismiss,
                    onRetry = onRetry,
                )
            }
        )
    }
}
