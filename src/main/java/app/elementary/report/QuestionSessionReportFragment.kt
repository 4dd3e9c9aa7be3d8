/*
 * Holds one question session report: answer counts, elapsed seconds, study type, a Boolean flag,
 * and optional percentages, completion count and finish time.
 */
package app.elementary.report

data class QuestionSessionReportFragment(
    val correctAnswerCount: Int,
    val correctAnswerPercentage: Int?,
    val elapsedSec: Int,
    val studyType: jp.ellanix.tara.core.apolloSchema.type.QuestionSessionReportStudy,
    val totalAnswerCount: Int,
    val cumulativeCompletionCount: Int?,
    val previousCorrectPercentage: Int?,
    val isViaReviewSolmeRa: Boolean,
    val finishedAt: kotlinx.datetime.LocalDateTime?,
) : A4.w_2.a_2
