/*
 * Holds one question session's results: four required values (correct count, elapsed seconds,
 * study type, total count) and four nullable ones that the adapter leaves null when absent.
 */
package app.elementary.report

import kotlinx.datetime.LocalDateTime as Iso8601DateTime
import jp.ellanix.tara.core.apolloSchema.type.ElementaryQuestionSessionReportStudy

data class ElementaryQuestionSessionReportFragment(
  val correctAnswerCount: Int,
  val correctAnswerPercentage: Int?,
  val elapsedSec: Int,
  val studyType: ElementaryQuestionSessionReportStudy,
  val totalAnswerCount: Int,
  val cumulativeCompletionCount: Int?,
  val previousCorrectPercentage: Int?,
  val finishedAt: Iso8601DateTime?,
) : A4.w_2.a_2
