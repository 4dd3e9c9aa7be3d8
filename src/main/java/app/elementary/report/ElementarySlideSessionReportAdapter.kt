/*
 * Converts ElementarySlideSessionReportFragment to and from its response form. a collects
 * elapsedSec, cumulativeCompletionCount and finishedAt by the indexes reader.f1 returns for
 * RESPONSE_NAMES. b writes the same three keys in list order. finishedAt uses the custom scalar
 * adapter found in customScalarAdapters for Iso8601DateTimeScalar.type, passed through A4.b_2.b.
 */
package app.elementary.report

import app.input.Iso8601DateTimeScalar
import kotlinx.datetime.LocalDateTime as Iso8601DateTime

object ElementarySlideSessionReportAdapter : A4.a_2<ElementarySlideSessionReportFragment> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementarySlideSessionReportFragment {
    var elapsedSec: Int? = null
    var cumulativeCompletionCount: Int? = null
    var finishedAt: Iso8601DateTime? = null
    while (true) {
      // Index 0 is elapsedSec, 1 is cumulativeCompletionCount and 2 is finishedAt. Any other
      // result ends the loop.
      when (reader.f1(ElementarySlideSessionReportAdapter.RESPONSE_NAMES)) {
        0 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
        1 -> cumulativeCompletionCount = A4.b_2.k.a(reader, customScalarAdapters)
        2 -> finishedAt = A4.b_2.b(customScalarAdapters.i<Iso8601DateTime>(Iso8601DateTimeScalar.type)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only elapsedSec is required and falls back to A4.f_2.a. A response with just elapsedSec
    // yields null for the other two fields.
    return ElementarySlideSessionReportFragment(
        elapsedSec = elapsedSec ?: A4.f_2.a(reader, "elapsedSec"),
        cumulativeCompletionCount = cumulativeCompletionCount,
        finishedAt = finishedAt
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementarySlideSessionReportFragment,
  ) {
    writer.n1("elapsedSec")
    A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
    writer.n1("cumulativeCompletionCount")
    A4.b_2.k.b(writer, customScalarAdapters, value.cumulativeCompletionCount)
    writer.n1("finishedAt")
    // All three keys are written even when the optional values are null.
    A4.b_2.b(customScalarAdapters.i<Iso8601DateTime>(Iso8601DateTimeScalar.type)).b(writer, customScalarAdapters, value.finishedAt)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "elapsedSec",
    "cumulativeCompletionCount",
    "finishedAt",
  )
}
