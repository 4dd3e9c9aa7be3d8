package dailyreport2

import app.elementary.report.ElapsedCompletedCounts

/**
 * Everything the day recorded, as the elementary daily report's empty check reads it (written from
 * its caller): zero only when there is no study time and no completed lesson.
 */
val ElapsedCompletedCounts.count: Int
    get() = elapsedSec + completedLessonCount
