/*
 * Converts EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring, which combines a room
 * field with the shinkobetsuBannerFragment fragment. Reading first loops over the room field, then
 * rewinds the reader and hands the same object to ShinkobetsuBannerFragmentAdapter. Writing emits
 * room first and then the fragment's output.
 */
package app.graphql.adapter2

import app.graphql.operations.EnterShinkobetsuTutoringQuery

object RoomAdapter : A4.a_2<EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring> {
    private val RESPONSE_NAMES =
        listOf("room")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring {
        var room: EnterShinkobetsuTutoringQuery.Room? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // room goes through A4.b_2.b around the ZoomMeetingUrlAdapter wrapper, and its
                // value is stored without any A4.f_2.a substitution.
                0 -> room = A4.b_2.b(A4.b_2.c(ZoomMeetingUrlAdapter, false)).a(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object
        reader.n()
        val shinkobetsuBannerFragment = app.apollo.adapters.ShinkobetsuBannerFragmentAdapter.a(
            reader, customScalarAdapters
        )
        // room may still be null if the field never appeared. The fragment is taken from
        // ShinkobetsuBannerFragmentAdapter on every call.
        return EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring(
            room = room,
            shinkobetsuBannerFragment = shinkobetsuBannerFragment,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring) {
        writer.n1("room")
        A4.b_2.b(A4.b_2.c(ZoomMeetingUrlAdapter, false)).b(
            writer, customScalarAdapters, value.room
        )
        // The fragment is written after room with no field name of its own, in the same order in
        // which a reads the two parts.
        app.apollo.adapters.ShinkobetsuBannerFragmentAdapter.b(
            writer, customScalarAdapters, value.shinkobetsuBannerFragment
        )
    }
}
