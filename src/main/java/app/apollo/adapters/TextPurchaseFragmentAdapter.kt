/*
 * Reads and writes a TextPurchaseFragment. course goes through CourseAdapter2 wrapped by A4.b_2.c
 * and A4.b_2.b, while currentTextbookSale uses CurrentTextbookSaleAdapter wrapped only by
 * A4.b_2.c. b emits course first and then currentTextbookSale, in RESPONSE_NAMES order.
 */
package app.apollo.adapters

object TextPurchaseFragmentAdapter : A4.a_2<TextPurchaseFragment> {
	private val RESPONSE_NAMES: List<String> = listOf("course", "currentTextbookSale")

	override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TextPurchaseFragment {
		var course: TextPurchaseFragment.Course? = null
		var currentTextbookSale: TextPurchaseFragment.CurrentTextbookSale? = null

		while (true) {
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> course = A4.b_2.b(A4.b_2.c(CourseAdapter2)).a(reader, customScalarAdapters) as TextPurchaseFragment.Course?
				1 -> currentTextbookSale = A4.b_2.c(CurrentTextbookSaleAdapter).a(reader, customScalarAdapters) as TextPurchaseFragment.CurrentTextbookSale
				else -> break
			}
		}

		// Only currentTextbookSale falls back to A4.f_2.a when unmatched. A missing course stays
		// null, which the data class allows.
		return TextPurchaseFragment(
			course = course,
			currentTextbookSale = currentTextbookSale ?: A4.f_2.a(reader, "currentTextbookSale")
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: TextPurchaseFragment
	) {
		writer.n1("course")
		A4.b_2.b(A4.b_2.c(CourseAdapter2)).b(writer, customScalarAdapters, value.course)
		writer.n1("currentTextbookSale")
		A4.b_2.c(CurrentTextbookSaleAdapter).b(writer, customScalarAdapters, value.currentTextbookSale)
	}
}
