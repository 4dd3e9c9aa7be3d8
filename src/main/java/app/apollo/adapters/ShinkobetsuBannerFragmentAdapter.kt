/*
 * Reads and writes a ShinkobetsuBannerFragment, whose only field schedule goes to ScheduleAdapter
 * wrapped by A4.b_2.c and A4.b_2.b in both directions.
 */
package app.apollo.adapters

object ShinkobetsuBannerFragmentAdapter : A4.a_2<ShinkobetsuBannerFragment> {
	private val RESPONSE_NAMES: List<String> = listOf("schedule")

	override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ShinkobetsuBannerFragment {
		var schedule: ShinkobetsuBannerFragment.Schedule? = null

		while (true) {
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> schedule = A4.b_2.b(A4.b_2.c(ScheduleAdapter)).a(reader, customScalarAdapters) as ShinkobetsuBannerFragment.Schedule?
				else -> break
			}
		}

		// schedule is nullable, so an unmatched key just leaves it null, with no fallback call as
		// in the required fields elsewhere.
		return ShinkobetsuBannerFragment(
			schedule = schedule
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: ShinkobetsuBannerFragment
	) {
		writer.n1("schedule")
		A4.b_2.b(A4.b_2.c(ScheduleAdapter)).b(writer, customScalarAdapters, value.schedule)
	}
}
