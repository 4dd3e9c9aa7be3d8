/*
 * Callback that dismisses the CalvoTra dialog through the view model's onDismissCalvoTraDialog
 * handler.
 */
package jp.ellanix.tara.elementary.feature.home

internal class CalvoTraDialogDismissAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.onDismissCalvoTraDialog()
    }
}
