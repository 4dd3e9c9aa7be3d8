/*
 * Shared Compose pieces for alert and error dialogs, an inline error screen and a loading overlay.
 * Each resource-id dialog variant resolves its strings with stringResource and hands them to the
 * String-based AlertDialog, the only function here that builds the Material3 dialog. ErrorDialog
 * and both GeneralErrorDialog overloads add default retry and cancel texts and pick network or
 * general wording from the throwable's type. Error draws a full-screen message with a retry
 * button, and Loading shows a looping Lottie animation after an optional delay. The only state is
 * the visibility flag that each Loading call remembers for itself.
 */
package app.elbetia

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import kotlinx.coroutines.delay
import app.ui.brand.painterResource as iconPainter
import app.network.NetworkError
import app.ui.button.PrimaryTextButton
import app.resources.ImageDrawables
import app.resources.ResourceIds

/**
 * Holds only composable functions and no fields, so every call is independent and all state lives
 * in the caller or in Compose's remember.
 */
object CommonComposables {
    /**
     * Resolves each resource id during composition. A null messageRes or negativeButtonTextRes
     * stays null, so the String overload leaves out the message text or the second button.
     */
    @Composable
    fun AlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int? = null,
        modifier: Modifier = Modifier,
        @StringRes positiveButtonTextRes: Int,
        @StringRes negativeButtonTextRes: Int? = null,
        cancelable: Boolean = true,
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null
    ) {
        // The named arguments (title, message, positiveButtonText) match only the String overload
        // below, so this resolves to this object's function and not to Material3's.
        AlertDialog(
            modifier = modifier,
            title = stringResource(id = titleRes),
            message = messageRes?.let { stringResource(id = it) },
            positiveButtonText = stringResource(id = positiveButtonTextRes),
            negativeButtonText = negativeButtonTextRes?.let {
                stringResource(id = it)
            },
            cancelable = cancelable,
            onDismiss = onDismiss,
            onPositiveButtonClick = onPositiveButtonClick,
            onNegativeButtonClick = onNegativeButtonClick
        )
    }
    /**
     * Every dialog in this object ends up here. The click order matters: positive runs onDismiss
     * before onPositiveButtonClick, while negative runs onNegativeButtonClick before onDismiss.
     * Callers that hide the dialog in onDismiss therefore see it hidden before their positive
     * action runs.
     */
    @Composable
    fun AlertDialog(
        title: String,
        message: String? = null,
        modifier: Modifier = Modifier,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        cancelable: Boolean = true,
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null
    ) {
        // None of this object's overloads takes onDismissRequest or confirmButton, so Kotlin falls
        // back to the imported Material3 AlertDialog here.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier,
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        onPositiveButtonClick()
                    }
                ) {
                    Text(
                        text = positiveButtonText,
                        style = TypographyTokens.label().copy(
                            color = AccentColors.primary()
                        )
                    )
                }
            },
            dismissButton = negativeButtonText?.let {
                {
                    // This slot is filled only when negativeButtonText is non-null. If
                    // onNegativeButtonClick is null, the button still shows and just calls
                    // onDismiss.
                    TextButton(
                        onClick = {
                            onNegativeButtonClick?.invoke()
                            onDismiss()
                        }
                    ) {
                        Text(
                            text = negativeButtonText,
                            style = TypographyTokens.label().copy(
                                color = AccentColors.primary()
                            )
                        )
                    }
                }
            },
            title = {
                Text(
                    text = title,
                    style = TypographyTokens.heading().copy(
                        color = ChipColors.primary()
                    )
                )
            },
            text = message?.let {
                {
                    // A null message leaves the text slot null, so the dialog shows only the title
                    // and buttons.
                    Text(
                        text = message,
                        style = BodyTypographyTokens.body().copy(
                            color = ChipColors.secondary()
                        )
                    )
                }
            },
            icon = null,
            shape = RoundedCornerShape(4.dp),
            containerColor = InfoColors.containerColor(),
            properties = if (cancelable) {
                // The default properties let a back press or an outside tap call onDismissRequest,
                // which is the caller's onDismiss.
                DialogProperties()
            } else {
                // With cancelable false, back presses and outside taps are ignored, so only the
                // buttons can close the dialog.
                DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            },
        )
    }
    /**
     * Inline error screen rather than a dialog: it fills the space it is given and centers its
     * content vertically and horizontally. The title and message come from the throwable's
     * errorTitle and errorMessage extensions.
     */
    @Composable
    fun Error(
        modifier: Modifier = Modifier,
        throwable: Throwable,
        onRetryClicked: () -> Unit
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the warning icon as
            // decoration.
            Image(
                painter = iconPainter(JuniorHighIcon.warning),
                contentDescription = null
            )
            Text(
                text = throwable.errorTitle(),
                modifier = Modifier.padding(top = Spacing.SIZE_24.size),
                color = ChipColors.secondary(),
                style = TypographyTokens.title()
            )
            Text(
                text = throwable.errorMessage(),
                modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                color = ChipColors.secondary(),
                textAlign = TextAlign.Center,
                style = BodyTypographyTokens.bodySmall()
            )
            // The retry button calls onRetryClicked directly and has no dismiss step, because this
            // content stays until the caller swaps it out.
            PrimaryTextButton.CenterTextButtons.large(
                modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                text = stringResource(id = ResourceIds.retry),
                onClick = onRetryClicked
            )
        }
    }
    /**
     * The defaults give the general error title and message, a Retry positive button and a Cancel
     * negative button. Passing null for messageRes or negativeButtonTextRes removes that part.
     */
    @Composable
    fun ErrorDialog(
        @StringRes titleRes: Int = ResourceIds.generalErrorTitle,
        @StringRes messageRes: Int? = ResourceIds.generalErrorMessage,
        @StringRes positiveButtonTextRes: Int = ResourceIds.retry,
        @StringRes negativeButtonTextRes: Int? = ResourceIds.cancel,
        cancelable: Boolean = true,
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null
    ) {
        AlertDialog(
            titleRes = titleRes,
            messageRes = messageRes,
            positiveButtonTextRes = positiveButtonTextRes,
            negativeButtonTextRes = negativeButtonTextRes,
            cancelable = cancelable,
            onDismiss = onDismiss,
            onPositiveButtonClick = onPositiveButtonClick,
            onNegativeButtonClick = onNegativeButtonClick
        )
    }
    /**
     * The default button texts are resolved in composition through stringResource in the default
     * arguments. Passing null for negativeButtonText drops the cancel button. message must not be
     * null here.
     */
    @Composable
    fun ErrorDialog(
        title: String,
        message: String,
        positiveButtonText: String = stringResource(id = ResourceIds.retry),
        negativeButtonText: String? = stringResource(id = ResourceIds.cancel),
        cancelable: Boolean = true,
        onDismiss: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null
    ) {
        AlertDialog(
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            cancelable = cancelable,
            onDismiss = onDismiss,
            onPositiveButtonClick = onPositiveButtonClick,
            onNegativeButtonClick = onNegativeButtonClick
        )
    }
    @Composable
    fun GeneralErrorDialog(
        throwable: Throwable,
        negativeButtonTextRes: Int? = ResourceIds.cancel,
        cancelable: Boolean = true,
        onDismiss: () -> Unit,
        onRetry: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null
    ) {
        // Only the runtime type is checked. Any NetworkError, subclasses included, gets the
        // network wording, and every other throwable gets the general wording.
        val isNetworkError = throwable is NetworkError
        // positiveButtonTextRes is not passed, so the positive button keeps ErrorDialog's default
        // Retry text and runs onRetry.
        ErrorDialog(
            titleRes = if (isNetworkError) {
                ResourceIds.networkErrorTitle
            } else {
                ResourceIds.generalErrorTitle
            },
            messageRes = if (isNetworkError) {
                ResourceIds.networkErrorMessage
            } else {
                ResourceIds.generalErrorMessage
            },
            negativeButtonTextRes = negativeButtonTextRes,
            cancelable = cancelable,
            onDismiss = onDismiss,
            onPositiveButtonClick = onRetry,
            onNegativeButtonClick = if (negativeButtonTextRes == null) {
                // With no negative text there is no button, so no handler is needed.
                null
            } else {
                {
                    // Wrapped so that a null onNegativeButtonClick still yields a non-null
                    // handler. For example, with the default Cancel text and no handler, pressing
                    // Cancel does nothing here and then the dialog's onDismiss runs.
                    onNegativeButtonClick?.invoke()
                }
            }
        )
    }
    /**
     * Full-screen loading overlay whose animation can appear late. If loading ends before the
     * delay is over, Loading leaves composition, the effect is cancelled and the animation never
     * shows.
     */
    @Composable
    fun Loading(showWithDelay: Boolean = false) {
        // For example, with showWithDelay true, a load that finishes in 200 ms never shows the
        // animation. Even at 0 ms, visible only flips once the effect runs after the first
        // composition.
        val delayMillis = if (showWithDelay) 300L else 0L
        // remember keeps the flag across recompositions. It starts again from false each time
        // Loading enters composition anew.
        var visible by remember { mutableStateOf(false) }
        // The Unit key starts the effect once per entry into composition, so recomposition does
        // not restart the delay.
        LaunchedEffect(Unit) {
            delay(delayMillis)
            visible = true
        }
        // Full-screen box that swallows clicks while loading
        Box(
            modifier = Modifier.fillMaxSize().clickable(enabled = false) { }
        ) {
            if (visible) {
                // The composition is loaded only after the delay, so a delayed overlay that is
                // never shown does not load the raw animation resource.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(ImageDrawables.loadingAnimation)
                )
                // IterateForever loops until Loading leaves composition. Crop scaling fills the
                // animation's bounds, which may cut off its edges.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.align(Alignment.Center),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    // Names the kit's callers use for the composables above.
    @Composable
    fun LoadingIndicator() = Loading()

    /**
     * Only renames onRetry to onRetryClicked; layout and behavior are exactly those of Error.
     */
    @Composable
    fun ErrorContent(
        modifier: Modifier = Modifier,
        throwable: Throwable,
        onRetry: () -> Unit,
    ) = Error(modifier = modifier, throwable = throwable, onRetryClicked = onRetry)

    // The regular-exam schedule forms name the dialog's title themselves; the message still tells
    // a network error from the others.
    @Composable
    fun GeneralErrorDialog(
        throwable: Throwable,
        @StringRes titleResId: Int,
        onDismiss: () -> Unit,
        onRetry: () -> Unit,
    ) = ErrorDialog(
        titleRes = titleResId,
        messageRes = if (throwable is NetworkError) ResourceIds.networkErrorMessage else ResourceIds.generalErrorMessage,
        onDismiss = onDismiss,
        onPositiveButtonClick = onRetry,
    )

    /**
     * Maps the new parameter names onto the resource AlertDialog without a negative button.
     * Confirm calls onDismissRequest first and then onConfirmRequest, following the String
     * overload's click order.
     */
    @Composable
    fun AlertDialogRes(
        modifier: Modifier = Modifier,
        @StringRes titleResId: Int,
        @StringRes textResId: Int? = null,
        @StringRes confirmButtonTextResId: Int,
        cancelable: Boolean = true,
        onConfirmRequest: () -> Unit,
        onDismissRequest: () -> Unit,
    ) = AlertDialog(
        modifier = modifier,
        titleRes = titleResId,
        messageRes = textResId,
        positiveButtonTextRes = confirmButtonTextResId,
        cancelable = cancelable,
        onDismiss = onDismissRequest,
        onPositiveButtonClick = onConfirmRequest,
    )
}
