/*
 * Writes the DailyDrataViaQuery variables date and skipFinishedAt. The date goes through the
 * adapter that customScalarAdapters returns for Iso8601DateScalar.iso8601Date. skipFinishedAt goes
 * through A4.b_2.f, as the Boolean settings do.
 */
package app.graphql.adapter

import app.graphql.elementary.DailyDrataViaQuery
import app.input.Iso8601DateScalar

/**
 * Internal serializer for the request-level variables.
 */
internal object ReportInputSerializer {
  fun writeTo(
    writer: E4.g_2,
    data: DailyDrataViaQuery,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    val value = data
    writer.n1("date")
    customScalarAdapters.i<Any>(Iso8601DateScalar.iso8601Date).b(writer,
        customScalarAdapters, value.date)
    writer.n1("skipFinishedAt")
    A4.b_2.f.b(writer, customScalarAdapters, value.skipFinishedAt)
  }
}
