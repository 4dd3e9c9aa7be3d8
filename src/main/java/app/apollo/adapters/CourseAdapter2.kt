/*
 * Reads and writes a TextPurchaseFragment.Course. Its one field, textbook, goes through
 * AddToCartUrlAdapter wrapped by A4.b_2.c and then A4.b_2.b in both directions.
 */
package app.apollo.adapters

object CourseAdapter2 : A4.a_2<TextPurchaseFragment.Course> {
	private val RESPONSE_NAMES: List<String> = listOf("textbook")

	override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TextPurchaseFragment.Course {
		var textbook: TextPurchaseFragment.Textbook? = null

		while (true) {
			// Index 0 matches "textbook" in RESPONSE_NAMES. Any other result ends the loop, so
			// textbook stays null if it never matched.
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> textbook = A4.b_2.b(A4.b_2.c(AddToCartUrlAdapter)).a(reader, customScalarAdapters) as TextPurchaseFragment.Textbook?
				else -> break
			}
		}

		return TextPurchaseFragment.Course(
			textbook = textbook
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: TextPurchaseFragment.Course
	) {
		writer.n1("textbook")
		A4.b_2.b(A4.b_2.c(AddToCartUrlAdapter)).b(writer, customScalarAdapters, value.textbook)
	}
}
