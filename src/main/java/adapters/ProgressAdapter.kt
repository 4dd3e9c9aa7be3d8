/*
 * Reads and writes ElementaryHomeQuery.AchievementBadgeStatus, which holds only a fragment value.
 * Unlike the field-by-field adapters, a has no field loop. It calls reader.n() and hands the
 * reader to TotalAchievedCountAdapter.a. Method write likewise delegates to
 * TotalAchievedCountAdapter.write with achievementBadgeStatusBarItemFragment.
 */
package adapters

import app.lesson.adapter.TotalAchievedCountAdapter
import app.mission.mutation.ElementaryHomeQuery

object ProgressAdapter : A4.a_2<ElementaryHomeQuery.AchievementBadgeStatus> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryHomeQuery.AchievementBadgeStatus {
        // reader.n() comes before the fragment read, in the same order RecommendedLessonsAdapter
        // and TopicAdapter use.
        reader.n()
        val studyProgress = TotalAchievedCountAdapter.a(reader, customScalarAdapters)

        return ElementaryHomeQuery.AchievementBadgeStatus(studyProgress)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.AchievementBadgeStatus) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.AchievementBadgeStatus) {
        TotalAchievedCountAdapter.write(writer, customScalarAdapters, value.achievementBadgeStatusBarItemFragment)
    }
}
