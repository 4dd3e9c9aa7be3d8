/*
 * Converts the EnterShinkobetsuTutoringQuery.Data root, whose single field
 * myUpcomingShinkobetsuTutoring is delegated to RoomAdapter. Reading that field runs RoomAdapter,
 * which itself rewinds the reader for the banner fragment.
 */
package app.graphql.adapter2

import app.graphql.operations.EnterShinkobetsuTutoringQuery

object UpcomingTutoringAdapter : A4.a_2<EnterShinkobetsuTutoringQuery.Data> {
    private val RESPONSE_NAMES =
        listOf("myUpcomingShinkobetsuTutoring")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): EnterShinkobetsuTutoringQuery.Data {
        var myUpcomingShinkobetsuTutoring: EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring? =
            null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // RoomAdapter is wrapped with true, unlike the false passed to every other
                // A4.b_2.c wrapper in these adapters. b passes the same true, and the two calls
                // must stay in step.
                0 -> myUpcomingShinkobetsuTutoring =
                    A4.b_2.c(RoomAdapter, true).a(
                        reader, customScalarAdapters
                    )
                else -> break
            }
        }
        return EnterShinkobetsuTutoringQuery.Data(
            myUpcomingShinkobetsuTutoring = with(myUpcomingShinkobetsuTutoring) {
                // A missing myUpcomingShinkobetsuTutoring leads to A4.f_2.a with its name, so Data
                // is never built with a null here.
                if (this == null) {
                    A4.f_2.a(
                        reader, "myUpcomingShinkobetsuTutoring"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: EnterShinkobetsuTutoringQuery.Data) {
        writer.n1("myUpcomingShinkobetsuTutoring")
        A4.b_2.c(RoomAdapter, true).b(
            writer, customScalarAdapters, value.myUpcomingShinkobetsuTutoring
        )
    }
}
