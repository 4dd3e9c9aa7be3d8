/*
 * Writes the single variable, input, of UpdateMySchoolbookSeriesListMutation. It passes
 * value.input to SchoolbookSeriesInputAdapter wrapped by A4.b_2.c, without the true flag that the
 * response adapters pass.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation
import apollo.adapter.SchoolbookSeriesInputAdapter

/**
 * Internal serializer for the request-level variables.
 */
internal object RequestInputSerializer {
  fun writeTo(
    writer: E4.g_2,
    data: UpdateMySchoolbookSeriesListMutation,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    val value = data
    writer.n1("input")
    A4.b_2.c(SchoolbookSeriesInputAdapter).b(writer, customScalarAdapters, value.input)
  }
}
