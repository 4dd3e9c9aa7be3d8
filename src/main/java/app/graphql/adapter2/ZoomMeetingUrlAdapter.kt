/*
 * Reads and writes EnterShinkobetsuTutoringQuery.Room, which carries one zoomMeetingUrl string
 * read with A4.b_2.a. Index 0 stores the URL, any other index ends the loop, and a null URL is
 * handed to A4.f_2.a with its key. The b method writes the key and then the value.
 */
package app.graphql.adapter2

import app.graphql.operations.EnterShinkobetsuTutoringQuery

object ZoomMeetingUrlAdapter : A4.a_2<EnterShinkobetsuTutoringQuery.Room> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): EnterShinkobetsuTutoringQuery.Room {
        var zoomMeetingUrl: String? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> zoomMeetingUrl = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return EnterShinkobetsuTutoringQuery.Room(
            zoomMeetingUrl = zoomMeetingUrl ?: A4.f_2.a(reader, "zoomMeetingUrl"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: EnterShinkobetsuTutoringQuery.Room) {
        writer.n1("zoomMeetingUrl")
        A4.b_2.a.b(writer, customScalarAdapters, value.zoomMeetingUrl)
    }

    private val RESPONSE_NAMES = listOf("zoomMeetingUrl")
}
