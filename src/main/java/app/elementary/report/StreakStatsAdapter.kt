/*
 * Reads and writes Streak.StreakStats with two required Int fields, elapsedSec and numberOfDays,
 * both handled by A4.b_2.b; b() always writes them in NAMES order.
 */
package app.elementary.report

internal object StreakStatsAdapter : A4.a_2<Streak.StreakStats> {
  private val NAMES: List<String> = listOf("elapsedSec", "numberOfDays")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Streak.StreakStats {
    var elapsedSec: Int? = null
    var numberOfDays: Int? = null

    while (true) {
      // With names arriving as numberOfDays then elapsedSec, f1 gives 1 then 0, so input order
      // does not matter; any other result ends the loop.
      when (reader.f1(NAMES)) {
        0 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
        1 -> numberOfDays = A4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (elapsedSec == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "elapsedSec")
    }

    if (numberOfDays == null) {
      A4.f_2.a(reader, "numberOfDays")
    }

    return Streak.StreakStats(
      elapsedSec = elapsedSec!!,
      numberOfDays = numberOfDays!!
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Streak.StreakStats) {
    writer.n1("elapsedSec")
    A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
    writer.n1("numberOfDays")
    A4.b_2.b.b(writer, customScalarAdapters, value.numberOfDays)
  }
}
