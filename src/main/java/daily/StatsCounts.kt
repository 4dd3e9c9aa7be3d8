package daily

import app.elementary.report.CompletionCounts
import app.elementary.report.ElapsedCompletedCounts

// The day's figures as the daily stats card reads them (written from its callers): study time in
// whole minutes, completed missions and completed lessons.
fun CompletionCounts.studyMinutes() = elapsedSec / 60

fun CompletionCounts.missionCount() = completedMissionCount

fun CompletionCounts.lessonCount() = completedLessonCount

/**
 * Integer division drops the remainder, so 119 seconds count as 1 minute.
 */
fun ElapsedCompletedCounts.studyMinutes() = elapsedSec / 60

fun ElapsedCompletedCounts.lessonCount() = completedLessonCount
