/*
 * Reads and writes ShinkobetsuBannerFragment.Schedule. Its dateTime value has no fixed adapter;
 * instead one is looked up in customScalarAdapters by Iso8601DateTimeScalar.iso8601DateTime. The
 * same registered entry therefore has to be present for both reading and writing.
 */
package app.apollo.adapters

import app.input.Iso8601DateTimeScalar

object ScheduleAdapter : A4.a_2<ShinkobetsuBannerFragment.Schedule> {
	private val RESPONSE_NAMES: List<String> = listOf("dateTime")

	override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ShinkobetsuBannerFragment.Schedule {
		var dateTime: se.l_2? = null

		while (true) {
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> dateTime = customScalarAdapters.i(Iso8601DateTimeScalar.iso8601DateTime).a(reader, customScalarAdapters) as se.l_2
				else -> break
			}
		}

		return ShinkobetsuBannerFragment.Schedule(
			dateTime = dateTime ?: A4.f_2.a(reader, "dateTime")
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: ShinkobetsuBannerFragment.Schedule
	) {
		writer.n1("dateTime")
		customScalarAdapters.i(Iso8601DateTimeScalar.iso8601DateTime).b(writer, customScalarAdapters, value.dateTime)
	}
}
