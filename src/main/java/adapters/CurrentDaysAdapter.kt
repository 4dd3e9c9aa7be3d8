/*
 * Reads and writes ElementaryHomeQuery.StudyStreak, a single Int field named currentDays, in the
 * same way as AmountAdapter. Method a loops on reader.f1, keeps index 0 through A4.b_2.b and ends
 * on any other index. Method b forwards to write, which emits the name and then the value.
 */
package adapters

import app.mission.mutation.ElementaryHomeQuery

object CurrentDaysAdapter : A4.a_2<ElementaryHomeQuery.StudyStreak> {

    private val RESPONSE_FIELDS = listOf(
        "currentDays"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryHomeQuery.StudyStreak {
        var _currentDays: Int? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _currentDays = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If currentDays was never read, its value comes from A4.f_2.a with the field name rather
        // than staying null.
        val currentDays = _currentDays ?: A4.f_2.a(reader, "currentDays")

        return ElementaryHomeQuery.StudyStreak(
            currentDays = currentDays
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.StudyStreak) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.StudyStreak) {
        writer.n1("currentDays")
        A4.b_2.b.b(writer, customScalarAdapters, value.currentDays)
    }
}
