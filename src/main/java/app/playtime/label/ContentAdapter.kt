/*
 * Reads and writes one contents entry: __typename first, then the Instruction fields through
 * OnInstructionAdapter, only if the type check passes. Writing emits both on the same writer.
 */
package app.playtime.label

import A4.l_2
import A4.q_2

import E4.f_2
import E4.g_2

object ContentAdapter : A4.a_2<PlayTimeLabelFragment.Content> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: q_2): PlayTimeLabelFragment.Content {
        var __typename: String? = null
        var onInstruction: PlayTimeLabelFragment.OnInstruction? = null

        // Each 0 result overwrites __typename, so a repeated key keeps the last value; any other
        // result ends the loop.
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // onInstruction is filled only when this check of the read __typename against Instruction
        // passes; otherwise it stays null.
        if (l_2.b(l_2.e("Instruction"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.n()
            onInstruction = OnInstructionAdapter.a(reader, customScalarAdapters)
        }

        return PlayTimeLabelFragment.Content(__typename, onInstruction)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PlayTimeLabelFragment.Content) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        when (value.onInstruction) {
            null -> Unit
            else -> OnInstructionAdapter.b(writer, customScalarAdapters, value.onInstruction)
        }
    }
}
