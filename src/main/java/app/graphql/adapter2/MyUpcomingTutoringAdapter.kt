/*
 * Reads and writes GetShinkobetsuTutoringQuery.Data, which wraps the one field
 * myUpcomingShinkobetsuTutoring. Index 0 from reader.f1 reads the field with
 * ShinkobetsuTutoringAdapter wrapped as A4.b_2.c with true. Any other index ends the loop, and a
 * field still null is handed to A4.f_2.a with its key.
 */
package app.graphql.adapter2

import app.graphql.operations.GetShinkobetsuTutoringQuery

object MyUpcomingTutoringAdapter : A4.a_2<GetShinkobetsuTutoringQuery.Data> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): GetShinkobetsuTutoringQuery.Data {
        var myUpcomingShinkobetsuTutoring: GetShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> myUpcomingShinkobetsuTutoring = A4.b_2.c(ShinkobetsuTutoringAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetShinkobetsuTutoringQuery.Data(
            myUpcomingShinkobetsuTutoring = myUpcomingShinkobetsuTutoring ?: A4.f_2.a(reader, "myUpcomingShinkobetsuTutoring"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: GetShinkobetsuTutoringQuery.Data) {
        writer.n1("myUpcomingShinkobetsuTutoring")
        // Writing uses the same wrapper and flag as reading, so both directions treat the nested
        // object alike.
        A4.b_2.c(ShinkobetsuTutoringAdapter, true).b(writer, customScalarAdapters, value.myUpcomingShinkobetsuTutoring)
    }

    private val RESPONSE_NAMES = listOf("myUpcomingShinkobetsuTutoring")
}
