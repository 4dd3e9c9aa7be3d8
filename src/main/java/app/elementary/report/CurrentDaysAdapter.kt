/*
 * Reads and writes the single required Int field currentDays of Streak.CurrentDaysStreak, using
 * A4.b_2.b in both directions.
 */
package app.elementary.report

internal object CurrentDaysAdapter : A4.a_2<Streak.CurrentDaysStreak> {
  private val NAMES: List<String> = listOf("currentDays")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Streak.CurrentDaysStreak {
    var currentDays: Int? = null

    while (true) {
      // Index 0 is the only match in NAMES; any other result ends the loop, and a repeated
      // currentDays keeps the last value read.
      when (reader.f1(NAMES)) {
        0 -> currentDays = A4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (currentDays == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "currentDays")
    }

    return Streak.CurrentDaysStreak(
      currentDays = currentDays!!
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Streak.CurrentDaysStreak) {
    writer.n1("currentDays")
    A4.b_2.b.b(writer, customScalarAdapters, value.currentDays)
  }
}
