/*
 * Callback that opens the Landenix coin dialog by calling showLandenixCoinDialog on the home view
 * model.
 */
package jp.ellanix.tara.elementary.feature.home

internal class ShowLandenixCoinDialogAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.showLandenixCoinDialog()
    }
}
