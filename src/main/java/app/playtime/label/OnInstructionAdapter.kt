/*
 * Reads and writes the Instruction-specific part of a content entry, which is only its video, by
 * delegating to VideoAdapter.
 */
package app.playtime.label

import A4.q_2

import E4.f_2
import E4.g_2

object OnInstructionAdapter : A4.a_2<PlayTimeLabelFragment.OnInstruction> {
    private val RESPONSE_NAMES = listOf("video")

    override fun a(reader: f_2, customScalarAdapters: q_2): PlayTimeLabelFragment.OnInstruction {
        var video: PlayTimeLabelFragment.Video? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> video = A4.b_2.c(VideoAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // This call runs only if no video was read. OnInstruction needs a non-null Video and video
        // is smart-cast after this line, so the call cannot return normally.
        video ?: A4.f_2.a(reader, "video")


        return PlayTimeLabelFragment.OnInstruction(video)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PlayTimeLabelFragment.OnInstruction) {
        writer.n1("video")
        A4.b_2.c(VideoAdapter, false).b(writer, customScalarAdapters, value.video)
    }
}
