/*
 * Reads and writes ElementaryHomeQuery.Data, which gathers six named fields plus an achievement
 * badge fragment. Method a loops on reader.f1 over RESPONSE_FIELDS and routes each index to its
 * adapter. The object adapters in this package handle studyStreak, myLandenixCoin,
 * achievementBadgeStatus and enableAchievementBadge, and adapters from apollo.adapter handle the
 * savepoint and the locked status. It then calls reader.n(), reads the fragment through
 * AchievementBadgeEarnedAdapter, and only then applies fallbacks. Method write emits the six
 * fields in list order and finishes with the fragment, which has no name of its own.
 */
package adapters

import app.achievement.AchievementBadgeEarnedAdapter
import app.mission.mutation.ElementaryHomeQuery
import apollo.adapter.ElementaryOnboardingSavepointAdapter
import apollo.adapter.CalvoTraLockedStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus

object StudyProgressAdapter : A4.a_2<ElementaryHomeQuery.Data> {

    /**
     * Positions in this list are the indices matched in a, from 0 for studyStreak to 5 for
     * enableAchievementBadge, so adding or reordering a name means changing the when branches too.
     */
    private val RESPONSE_FIELDS = listOf(
        "studyStreak",
        "myLandenixCoin",
        "nextElementaryOnboardingSavepoint",
        "calvoTraLockedStatus",
        "achievementBadgeStatus",
        "enableAchievementBadge"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryHomeQuery.Data {
        var _studyStreak: ElementaryHomeQuery.StudyStreak? = null
        var _myLandenixCoin: ElementaryHomeQuery.MyLandenixCoin? = null
        var _nextElementaryOnboardingSavepoint: ElementaryOnboardingSavepoint? = null
        var _calvoTraLockedStatus: CalvoTraLockedStatus? = null
        var _achievementBadgeStatus: ElementaryHomeQuery.AchievementBadgeStatus? = null
        var _enableAchievementBadge: ElementaryHomeQuery.EnableAchievementBadge? = null

        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _studyStreak = A4.b_2.c(CurrentDaysAdapter).a(reader, customScalarAdapters)
                1 -> _myLandenixCoin = A4.b_2.c(AmountAdapter).a(reader, customScalarAdapters)
                // Only this field goes through A4.b_2.b, the wrapper also used for the nullable
                // calculateRecommendedLessonsState, and it is the one field with no fallback
                // below.
                2 -> _nextElementaryOnboardingSavepoint = A4.b_2.b(ElementaryOnboardingSavepointAdapter).a(reader, customScalarAdapters)
                3 -> _calvoTraLockedStatus = CalvoTraLockedStatusAdapter.a(reader, customScalarAdapters)
                // ProgressAdapter gets the true flag, as RecommendedLessonsAdapter and
                // TopicAdapter do, and all three read a fragment after reader.n().
                4 -> _achievementBadgeStatus = A4.b_2.c(ProgressAdapter, true).a(reader, customScalarAdapters)
                5 -> _enableAchievementBadge = A4.b_2.c(EnabledAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        reader.n()
        val achievementBadgeEarned = AchievementBadgeEarnedAdapter.a(reader, customScalarAdapters)

        // Five of the six fields get an A4.f_2.a fallback, while nextElementaryOnboardingSavepoint
        // is passed on as read and may be null.
        val studyStreak = _studyStreak ?: A4.f_2.a(reader, "studyStreak")
        val myLandenixCoin = _myLandenixCoin ?: A4.f_2.a(reader, "myLandenixCoin")
        val calvoTraLockedStatus = _calvoTraLockedStatus ?: A4.f_2.a(reader, "calvoTraLockedStatus")
        val achievementBadgeStatus = _achievementBadgeStatus ?: A4.f_2.a(reader, "achievementBadgeStatus")
        val enableAchievementBadge = _enableAchievementBadge ?: A4.f_2.a(reader, "enableAchievementBadge")

        return ElementaryHomeQuery.Data(
            studyStreak = studyStreak,
            myLandenixCoin = myLandenixCoin,
            nextElementaryOnboardingSavepoint = _nextElementaryOnboardingSavepoint,
            calvoTraLockedStatus = calvoTraLockedStatus,
            achievementBadgeStatus = achievementBadgeStatus,
            enableAchievementBadge = enableAchievementBadge,
            achievementBadgeEarnedFragment = achievementBadgeEarned
        )
    }


    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.Data) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.Data) {
        writer.n1("studyStreak")
        A4.b_2.c(CurrentDaysAdapter).b(writer, customScalarAdapters, value.studyStreak)
        writer.n1("myLandenixCoin")
        A4.b_2.c(AmountAdapter).b(writer, customScalarAdapters, value.myLandenixCoin)
        writer.n1("nextElementaryOnboardingSavepoint")
        A4.b_2.b(ElementaryOnboardingSavepointAdapter).b(writer, customScalarAdapters, value.nextElementaryOnboardingSavepoint)
        writer.n1("calvoTraLockedStatus")
        CalvoTraLockedStatusAdapter.writeValue(writer, customScalarAdapters, value.calvoTraLockedStatus)
        writer.n1("achievementBadgeStatus")
        A4.b_2.c(ProgressAdapter, true).b(writer, customScalarAdapters, value.achievementBadgeStatus)
        writer.n1("enableAchievementBadge")
        A4.b_2.c(EnabledAdapter).b(writer, customScalarAdapters, value.enableAchievementBadge)
        // The fragment is written last, with no writer.n1 call before it, in the same order a
        // reads it after the named-field loop.
        AchievementBadgeEarnedAdapter.write(writer, customScalarAdapters, value.achievementBadgeEarnedFragment)
    }
}
