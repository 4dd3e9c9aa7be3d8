/*
 * Passes the key "keyword" to writer.n1, then the query's keyword to A4.b_2.a.b, the same call
 * MissionAdapter2 uses for its required String fields.
 */
package app.graphql.adapter2

import app.graphql.operations.ContentSearchResultQuery

object KeywordInputWriter {
    fun write(
        writer: E4.g_2,
        value: ContentSearchResultQuery,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean
    ) {
        writer.n1("keyword")
        A4.b_2.a.b(writer, customScalarAdapters, value.keyword)
    }
}
