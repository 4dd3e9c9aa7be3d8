/*
 * Callback that clears the in-app billing payment error held by the home view model.
 */
package jp.ellanix.tara.elementary.feature.home

internal class ClearIabPaymentErrorAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.clearIabPaymentError()
    }
}
