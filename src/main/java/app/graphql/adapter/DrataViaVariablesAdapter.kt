/*
 * Writes the two variables of a WeeklyDrataViaQuery, date and then skipFinishedAt, each name
 * followed by its value.
 */
package app.graphql.adapter

import app.graphql.elementary.WeeklyDrataViaQuery
import app.input.Iso8601DateScalar

object DrataViaVariablesAdapter {

    fun writeTo(
        jsonWriter: E4.g_2,
        value: WeeklyDrataViaQuery,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean,
    ) {
        jsonWriter.n1("date")
        // The date goes through whatever adapter customScalarAdapters returns for
        // Iso8601DateScalar.iso8601Date, so its written form depends on that registration.
        customScalarAdapters.i(Iso8601DateScalar.iso8601Date).b(
            jsonWriter,
            customScalarAdapters,
            value.date,
        )
        jsonWriter.n1("skipFinishedAt")
        A4.b_2.f.b(
            jsonWriter,
            customScalarAdapters,
            value.skipFinishedAt,
        )
    }
}
