/*
 * Top-level adapter for LessonListQuery data. Method a reads elementaryTopic through CourseAdapter
 * and enableAchievementBadge through EnabledAdapter, then rewinds the reader so
 * AchievementBadgeEarnedAdapter can read its fragment from the same object. Method b writes those
 * two keys and then lets the fragment adapter add its own.
 */
package app.elementary.adapters

import A4.q_2
import app.achievement.AchievementBadgeEarnedAdapter
import elementary.query.LessonListQuery

object TopicAdapter : A4.a_2<LessonListQuery.Data> {

    private val RESPONSE_NAMES = listOf("elementaryTopic", "enableAchievementBadge")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.Data {
        var elementaryTopic: LessonListQuery.ElementaryTopic? = null
        var enableAchievementBadge: LessonListQuery.EnableAchievementBadge? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // elementaryTopic gets no fallback below, so it stays null when the key is
                // missing.
                0 -> elementaryTopic =
                    A4.b_2.b(A4.b_2.c(CourseAdapter, false))
                        .a(reader, customScalarAdapters)
                1 -> enableAchievementBadge =
                    A4.b_2.c(EnabledAdapter, false)
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again.
        reader.n()
        // The fragment is built from the whole object, whichever keys the loop above consumed.
        val achievementBadgeEarnedFragment = AchievementBadgeEarnedAdapter.a(reader, customScalarAdapters)
        // enableAchievementBadge is required but elementaryTopic is not: a response holding only
        // enableAchievementBadge yields Data with elementaryTopic null.
        return LessonListQuery.Data(
            elementaryTopic = elementaryTopic,
            enableAchievementBadge = enableAchievementBadge ?: A4.f_2.a(reader, "enableAchievementBadge"),
            achievementBadgeEarnedFragment = achievementBadgeEarnedFragment,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.Data) {
        writer.n1("elementaryTopic")
        A4.b_2.b(A4.b_2.c(CourseAdapter, false)).b(writer, customScalarAdapters, value.elementaryTopic)
        writer.n1("enableAchievementBadge")
        A4.b_2.c(EnabledAdapter, false).b(writer, customScalarAdapters, value.enableAchievementBadge)
        // Called last and with no key of its own, so the fragment's fields follow the two named
        // keys.
        AchievementBadgeEarnedAdapter.b(writer, customScalarAdapters, value.achievementBadgeEarnedFragment)
    }
}
