/*
 * Reads and writes a HomeHeaderFragment by passing each of its three fields to its own adapter:
 * CurrentDaysAdapter for studyStreak, MyLandenixCoinAdapter for myLandenixCoin, and
 * AlnoVioPeriodAdapter for myUpcomingAlnoVio, which is also wrapped by A4.b_2.b. The order of
 * RESPONSE_NAMES fixes the indices the when in a checks, and b writes the fields in that same
 * order.
 */
package app.apollo.adapters

object HomeHeaderFragmentAdapter : A4.a_2<HomeHeaderFragment> {
	private val RESPONSE_NAMES: List<String> = listOf("studyStreak", "myLandenixCoin", "myUpcomingAlnoVio")

	override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): HomeHeaderFragment {
		var studyStreak: HomeHeaderFragment.StudyStreak? = null
		var myLandenixCoin: HomeHeaderFragment.MyLandenixCoin? = null
		var myUpcomingAlnoVio: HomeHeaderFragment.MyUpcomingAlnoVio? = null

		while (true) {
			// Fields may match in any order. The loop keeps the last value seen for each index and
			// stops on the first result other than 0, 1 or 2.
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> studyStreak = A4.b_2.c(CurrentDaysAdapter).a(reader, customScalarAdapters) as HomeHeaderFragment.StudyStreak
				1 -> myLandenixCoin = A4.b_2.c(MyLandenixCoinAdapter).a(reader, customScalarAdapters) as HomeHeaderFragment.MyLandenixCoin
				2 -> myUpcomingAlnoVio = A4.b_2.b(A4.b_2.c(AlnoVioPeriodAdapter)).a(reader, customScalarAdapters) as HomeHeaderFragment.MyUpcomingAlnoVio?
				else -> break
			}
		}

		// studyStreak and myLandenixCoin fail through the missing-field helper if absent.
		return HomeHeaderFragment(
			studyStreak = studyStreak ?: A4.f_2.a(reader, "studyStreak"),
			myLandenixCoin = myLandenixCoin ?: A4.f_2.a(reader, "myLandenixCoin"),
			myUpcomingAlnoVio = myUpcomingAlnoVio
		)
	}

	override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HomeHeaderFragment) {
		writer.n1("studyStreak")
		A4.b_2.c(CurrentDaysAdapter).b(writer, customScalarAdapters, value.studyStreak)
		writer.n1("myLandenixCoin")
		A4.b_2.c(MyLandenixCoinAdapter).b(writer, customScalarAdapters, value.myLandenixCoin)
		writer.n1("myUpcomingAlnoVio")
		A4.b_2.b(A4.b_2.c(AlnoVioPeriodAdapter)).b(writer, customScalarAdapters, value.myUpcomingAlnoVio)
	}
}
