/*
 * Reads and writes ElementaryHomeQuery.EnableAchievementBadge, whose sole field enabled is a
 * Boolean handled by A4.b_2.f. Method a loops on reader.f1, stores the value on index 0 and stops
 * on anything else. Method b defers to write, which puts the name before the value.
 */
package adapters

import app.mission.mutation.ElementaryHomeQuery

object EnabledAdapter : A4.a_2<ElementaryHomeQuery.EnableAchievementBadge> {

    private val RESPONSE_FIELDS = listOf(
        "enabled"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryHomeQuery.EnableAchievementBadge {
        var _enabled: Boolean? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _enabled = A4.b_2.f.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing enabled falls back to A4.f_2.a(reader, "enabled"), the same pattern the other
        // single-field adapters follow.
        val enabled = _enabled ?: A4.f_2.a(reader, "enabled")

        return ElementaryHomeQuery.EnableAchievementBadge(
            enabled = enabled
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.EnableAchievementBadge) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.EnableAchievementBadge) {
        writer.n1("enabled")
        A4.b_2.f.b(writer, customScalarAdapters, value.enabled)
    }
}
