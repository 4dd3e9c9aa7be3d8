package fragment

/**
 * The fragment `DefaultStampsFragment on Query { existsMasteredElementaryLessonToday studyStreak { currentDays }
 * myElementaryDailyDrataVia(date: $date) { completedLessonCount elapsedSec } }` (CalvoTraQuery),
 * as app.fragment.adapters.RootValueAdapters reads it.
 * @param existsMasteredElementaryLessonToday 今日マスターしたレッスンがあるか
 * @param studyStreak 連続学習日数
 * @param myElementaryDailyDrataVia その日の学習記録
 */
data class RootValue(
    val existsMasteredElementaryLessonToday: Boolean,
    val studyStreak: StudyStreak,
    val myElementaryDailyDrataVia: MyElementaryDailyDrataVia,
) : A4.w_2.a_2 {
    /**
     * The nested types mirror the selection. Both studyStreak and the day's record are required
     * objects.
     */
    data class StudyStreak(
        val currentDays: Int,
    )

    /**
     * elapsedSec is in seconds, as the field name says.
     */
    data class MyElementaryDailyDrataVia(
        val completedLessonCount: Int,
        val elapsedSec: Int,
    )
}
