package dailyreport

import app.elementary.report.CompletionCounts

/**
 * Everything the day recorded, as the daily report's empty check reads it (written from its
 * caller): zero only when there is no study time, no completed mission and no completed lesson.
 */
val CompletionCounts.totalCount: Int
    get() = elapsedSec + completedMissionCount + completedLessonCount
