/*
 * Wraps a payment error as a no-argument callback that passes its next-screen value to the click
 * handler.
 */
package jp.ellanix.tara.original.feature.home.composables

import app.payment.PaymentErrorRepository

internal class ItemClickCallback(
  private val onClick: (HomeButtonType) -> Unit,
  private val error: PaymentErrorRepository.ShowIabPaymentError,
) : Function0<Unit> {
  override fun invoke() {
    onClick(error.nextScreenIntent)
  }
}
