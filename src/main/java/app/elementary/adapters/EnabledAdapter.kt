/*
 * Maps the enableAchievementBadge record of the lesson-list query, which holds one boolean, to and
 * from LessonListQuery.EnableAchievementBadge; TopicAdapter calls it for that key.
 */
package app.elementary.adapters

import A4.q_2
import elementary.query.LessonListQuery

object EnabledAdapter : A4.a_2<LessonListQuery.EnableAchievementBadge> {

    private val RESPONSE_NAMES = listOf("enabled")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.EnableAchievementBadge {
        var enabled: Boolean? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> enabled = A4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the enabled key was never read, the null local is replaced by a call to A4.f_2.a
        // naming that key.
        return LessonListQuery.EnableAchievementBadge(
            enabled = enabled ?: A4.f_2.a(reader, "enabled"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.EnableAchievementBadge) {
        writer.n1("enabled")
        A4.b_2.f.b(writer, customScalarAdapters, value.enabled)
    }
}
