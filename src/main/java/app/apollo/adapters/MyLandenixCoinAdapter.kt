/*
 * Reads and writes HomeHeaderFragment.MyLandenixCoin, whose one Int field amount goes through
 * A4.b_2.b in both directions.
 */
package app.apollo.adapters

object MyLandenixCoinAdapter : A4.a_2<HomeHeaderFragment.MyLandenixCoin> {
	private val RESPONSE_NAMES: List<String> = listOf("amount")

	override fun a(
		reader: E4.f_2,
		customScalarAdapters: A4.q_2
	): HomeHeaderFragment.MyLandenixCoin {
		var amount: Int? = null

		while (true) {
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> amount = A4.b_2.b.a(reader, customScalarAdapters) as Int
				else -> break
			}
		}

		// amount is a non-null Int, so if the loop never hits index 0, the value comes from
		// A4.f_2.a with "amount".
		return HomeHeaderFragment.MyLandenixCoin(
			amount = amount ?: A4.f_2.a(reader, "amount")
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: HomeHeaderFragment.MyLandenixCoin
	) {
		writer.n1("amount")
		A4.b_2.b.b(writer, customScalarAdapters, value.amount)
	}
}
