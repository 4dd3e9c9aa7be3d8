/*
 * Callback that hides the Landenix coin dialog by calling dismissLandenixCoinDialog on the home
 * view model.
 */
package jp.ellanix.tara.elementary.feature.home

internal class DismissLandenixCoinDialogAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.dismissLandenixCoinDialog()
    }
}
