/*
 * Callback that opens the CalvoTra dialog by calling showCalvoTraDialog on the view model.
 */
package jp.ellanix.tara.elementary.feature.home

internal class ShowCalvoTraDialogAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.showCalvoTraDialog()
    }
}
