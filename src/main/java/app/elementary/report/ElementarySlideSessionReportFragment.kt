/*
 * Holds a slide session's required elapsedSec plus an optional cumulative count and finish time.
 */
package app.elementary.report

import kotlinx.datetime.LocalDateTime as Iso8601DateTime

data class ElementarySlideSessionReportFragment(
  val elapsedSec: Int,
  val cumulativeCompletionCount: Int?,
  val finishedAt: Iso8601DateTime?,
) : A4.w_2.a_2
