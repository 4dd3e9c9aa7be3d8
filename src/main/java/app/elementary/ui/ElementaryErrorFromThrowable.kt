package app.elementary.ui

import androidx.compose.runtime.Composable
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant

/**
 * Written from its callers (router, onboarding): the error dialog for a throwable, whose one
 * button confirms. Both variants show the same dialog.
 */
@Composable
fun ElementaryErrorFromThrowable(
    e: Throwable,
    errorVariant: ElementaryErrorVariant,
    onConfirmButtonClick: () -> Unit,
) {
    ElementaryErrorInfoDialog(
        throwable = e,
        onDismissClick = onConfirmButtonClick,
        onPositiveButtonClick = onConfirmButtonClick,
    )
}
