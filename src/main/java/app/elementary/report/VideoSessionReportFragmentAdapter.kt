/*
 * Converts VideoSessionReportFragment: a reads elapsedSec, cumulativeCompletionCount and
 * finishedAt, and b makes the name and value calls for all three unconditionally, in FIELD_NAMES
 * order.
 */
package app.elementary.report

import app.input.Iso8601DateTimeScalar

object VideoSessionReportFragmentAdapter : A4.a_2<VideoSessionReportFragment> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): VideoSessionReportFragment {
        var elapsedSec: Int? = null
        var cumulativeCompletionCount: Int? = null
        var finishedAt: se.l_2? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
                // cumulativeCompletionCount uses A4.b_2.k where elapsedSec uses A4.b_2.b, and
                // finishedAt wraps the iso8601DateTime scalar in A4.b_2.b(...); b repeats each
                // choice for its field.
                1 -> cumulativeCompletionCount = A4.b_2.k.a(reader, customScalarAdapters)
                2 -> finishedAt = A4.b_2.b(customScalarAdapters.i<se.l_2>(Iso8601DateTimeScalar.iso8601DateTime)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only elapsedSec falls back to A4.f_2.a; the two nullable fields are passed as read, so a
        // missing cumulativeCompletionCount or finishedAt ends up null.
        return VideoSessionReportFragment(
            elapsedSec = elapsedSec ?: A4.f_2.a(reader, "elapsedSec"),
            cumulativeCompletionCount = cumulativeCompletionCount,
            finishedAt = finishedAt
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: VideoSessionReportFragment) {
        writer.n1("elapsedSec")
        A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
        writer.n1("cumulativeCompletionCount")
        A4.b_2.k.b(writer, customScalarAdapters, value.cumulativeCompletionCount)
        writer.n1("finishedAt")
        A4.b_2.b(customScalarAdapters.i<se.l_2>(Iso8601DateTimeScalar.iso8601DateTime)).b(writer, customScalarAdapters, value.finishedAt)
    }

    private val FIELD_NAMES = listOf(
      "elapsedSec",
      "cumulativeCompletionCount",
      "finishedAt"
    )
}
