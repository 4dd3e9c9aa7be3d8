/*
 * Callback that resets the Landenix coin gap value through the home view model's reset handler.
 */
package jp.ellanix.tara.elementary.feature.home

internal class ResetLandenixCoinGapValueAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.onResetLandenixCoinGapValue()
    }
}
