/*
 * No-argument callback that passes the payment error's next-screen intent to another callback.
 */
package jp.ellanix.tara.elementary.feature.home

import android.content.Intent
import app.payment.PaymentErrorRepository

private class HomeInvokeWithValue(
    private val callback: (Intent) -> Unit,
    private val iabError: PaymentErrorRepository.ShowIabPaymentError
): () -> Unit {
    override fun invoke() {
        // The intent is read on each invoke, not at construction.
        callback(iabError.nextScreenIntent)
    }
}
