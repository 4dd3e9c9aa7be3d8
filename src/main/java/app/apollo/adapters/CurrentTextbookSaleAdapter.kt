/*
 * Reads and writes a TextPurchaseFragment.CurrentTextbookSale, whose single Boolean field
 * onDiscountSale goes through A4.b_2.f in both directions.
 */
package app.apollo.adapters

object CurrentTextbookSaleAdapter : A4.a_2<TextPurchaseFragment.CurrentTextbookSale> {
	private val RESPONSE_NAMES: List<String> = listOf("onDiscountSale")

	override fun a(
		reader: E4.f_2,
		customScalarAdapters: A4.q_2
	): TextPurchaseFragment.CurrentTextbookSale {
		var onDiscountSale: Boolean? = null

		while (true) {
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> onDiscountSale = A4.b_2.f.a(reader, customScalarAdapters) as Boolean
				else -> break
			}
		}

		// onDiscountSale is non-null in the data class. So when the loop ends without a match, the
		// value comes from A4.f_2.a, called with the reader and the field name.
		return TextPurchaseFragment.CurrentTextbookSale(
			onDiscountSale = onDiscountSale ?: A4.f_2.a(reader, "onDiscountSale")
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: TextPurchaseFragment.CurrentTextbookSale
	) {
		writer.n1("onDiscountSale")
		A4.b_2.f.b(writer, customScalarAdapters, value.onDiscountSale)
	}
}
