/*
 * Reads and writes the video object, whose only field is durationMs.
 */
package app.playtime.label

import A4.q_2

import E4.f_2
import E4.g_2

object VideoAdapter : A4.a_2<PlayTimeLabelFragment.Video> {
    private val RESPONSE_NAMES = listOf("durationMs")

    override fun a(reader: f_2, customScalarAdapters: q_2): PlayTimeLabelFragment.Video {
        var durationMs: Int? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> durationMs = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // This call runs only if durationMs never arrived. Video takes a non-null Int and
        // durationMs is smart-cast after this line, so reading cannot go on without a value.
        durationMs ?: A4.f_2.a(reader, "durationMs")


        return PlayTimeLabelFragment.Video(durationMs)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PlayTimeLabelFragment.Video) {
        writer.n1("durationMs")
        A4.b_2.b.b(writer, customScalarAdapters, value.durationMs)
    }
}
