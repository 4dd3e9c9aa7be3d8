/*
 * Draws the router's loading indicator and, when the view state holds a throwable, a child-variant
 * error whose confirm button calls onRetryClicked.
 */
package jp.ellanix.tara.elementary.router

import androidx.compose.runtime.Composable
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import app.elementary.ui.ElementaryErrorFromThrowable
import app.elementary.ui.ElementaryLoading

@Composable
fun RouterScreen(viewState: DeeplinkRouterViewModel.ViewState, onRetryClicked: () -> Unit) {
    ElementaryLoading(
        viewState.isLoading,
    )

    val e = viewState.throwable
    // ElementaryLoading is called in every case with the isLoading flag, so the error content is
    // composed next to it rather than replacing it.
    if (e != null) {
        ElementaryErrorFromThrowable(
            e = e,
            errorVariant = ElementaryErrorVariant.ForChild,
            onConfirmButtonClick = onRetryClicked
        )
    }
}
