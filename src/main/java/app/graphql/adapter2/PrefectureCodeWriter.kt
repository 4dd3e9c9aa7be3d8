/*
 * Writes the PrefectureQuery variables: prefectureCode goes out under that name through the
 * A4.b_2.a string adapter.
 */
package app.graphql.adapter2

import app.graphql.operations.PrefectureQuery as PrefectureCodeQuery

internal object PrefectureCodeWriter {
    fun writePrefectureCode(writer: E4.g_2, value: PrefectureCodeQuery, customScalarAdapters: A4.q_2, withDefaultValues: Boolean) {
        writer.n1("prefectureCode")
        A4.b_2.a.b(writer, customScalarAdapters, value.prefectureCode)
    }
}
