/*
 * Converts ElementaryQuestionSessionReportFragment to and from its response form. a loops over the
 * indexes reader.f1 returns for RESPONSE_NAMES and stores each field in a nullable local, then
 * builds the fragment. b writes all eight keys in RESPONSE_NAMES order, whatever their values.
 * Counts use A4.b_2.b or A4.b_2.k, studyType uses ElementaryQuestionSessionReportStudyAdapter, and
 * finishedAt uses the custom scalar adapter registered for Iso8601DateTimeScalar.type.
 */
package app.elementary.report

import app.input.Iso8601DateTimeScalar
import kotlinx.datetime.LocalDateTime as Iso8601DateTime
import apollo.adapter.ElementaryQuestionSessionReportStudyAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementaryQuestionSessionReportStudy

object ElementaryQuestionSessionReportAdapter : A4.a_2<ElementaryQuestionSessionReportFragment> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryQuestionSessionReportFragment {
    var correctAnswerCount: Int? = null
    var correctAnswerPercentage: Int? = null
    var elapsedSec: Int? = null
    var studyType: ElementaryQuestionSessionReportStudy? = null
    var totalAnswerCount: Int? = null
    var cumulativeCompletionCount: Int? = null
    var previousCorrectPercentage: Int? = null
    var finishedAt: Iso8601DateTime? = null
    // Each returned index is a position in RESPONSE_NAMES. For example, 3 is "studyType" and 7 is
    // "finishedAt". Any other result ends the loop. A key seen twice keeps its last value.
    while (true) {
      when (reader.f1(ElementaryQuestionSessionReportAdapter.RESPONSE_NAMES)) {
        0 -> correctAnswerCount = A4.b_2.b.a(reader, customScalarAdapters)
        // The percentage and the two optional counts at indexes 5 and 6 go through A4.b_2.k, not
        // the A4.b_2.b used for the required counts.
        1 -> correctAnswerPercentage = A4.b_2.k.a(reader, customScalarAdapters)
        2 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
        3 -> studyType = ElementaryQuestionSessionReportStudyAdapter.a(reader, customScalarAdapters)
        4 -> totalAnswerCount = A4.b_2.b.a(reader, customScalarAdapters)
        5 -> cumulativeCompletionCount = A4.b_2.k.a(reader, customScalarAdapters)
        6 -> previousCorrectPercentage = A4.b_2.k.a(reader, customScalarAdapters)
        // The scalar adapter is looked up in customScalarAdapters by Iso8601DateTimeScalar.type,
        // so that type must be registered there for this read to reach A4.b_2.b's wrapper.
        7 -> finishedAt = A4.b_2.b(customScalarAdapters.i<Iso8601DateTime>(Iso8601DateTimeScalar.type)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only correctAnswerCount, elapsedSec, studyType and totalAnswerCount fall back to A4.f_2.a
    // when absent. For example, a response carrying just those four yields a fragment whose other
    // four fields are null.
    return ElementaryQuestionSessionReportFragment(
        correctAnswerCount = correctAnswerCount ?: A4.f_2.a(reader, "correctAnswerCount"),
        correctAnswerPercentage = correctAnswerPercentage,
        elapsedSec = elapsedSec ?: A4.f_2.a(reader, "elapsedSec"),
        studyType = studyType ?: A4.f_2.a(reader, "studyType"),
        totalAnswerCount = totalAnswerCount ?: A4.f_2.a(reader, "totalAnswerCount"),
        cumulativeCompletionCount = cumulativeCompletionCount,
        previousCorrectPercentage = previousCorrectPercentage,
        finishedAt = finishedAt
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementaryQuestionSessionReportFragment,
  ) {
    writer.n1("correctAnswerCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.correctAnswerCount)
    writer.n1("correctAnswerPercentage")
    A4.b_2.k.b(writer, customScalarAdapters, value.correctAnswerPercentage)
    writer.n1("elapsedSec")
    A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
    writer.n1("studyType")
    ElementaryQuestionSessionReportStudyAdapter.b(writer, customScalarAdapters, value.studyType)
    writer.n1("totalAnswerCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.totalAnswerCount)
    writer.n1("cumulativeCompletionCount")
    A4.b_2.k.b(writer, customScalarAdapters, value.cumulativeCompletionCount)
    writer.n1("previousCorrectPercentage")
    A4.b_2.k.b(writer, customScalarAdapters, value.previousCorrectPercentage)
    writer.n1("finishedAt")
    // finishedAt is written through the same looked-up scalar adapter used in a, so the value that
    // was read and the value that is written share one conversion.
    A4.b_2.b(customScalarAdapters.i<Iso8601DateTime>(Iso8601DateTimeScalar.type)).b(writer, customScalarAdapters, value.finishedAt)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "correctAnswerCount",
    "correctAnswerPercentage",
    "elapsedSec",
    "studyType",
    "totalAnswerCount",
    "cumulativeCompletionCount",
    "previousCorrectPercentage",
    "finishedAt",
  )
}
