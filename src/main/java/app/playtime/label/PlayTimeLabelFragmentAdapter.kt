/*
 * Top-level adapter for PlayTimeLabelFragment. It reads and writes only the contents field and
 * hands each element to ContentAdapter.
 */
package app.playtime.label

import A4.q_2

import E4.f_2
import E4.g_2

object PlayTimeLabelFragmentAdapter : A4.a_2<PlayTimeLabelFragment> {
    private val RESPONSE_NAMES = listOf("contents")

    override fun a(reader: f_2, customScalarAdapters: q_2): PlayTimeLabelFragment {
        var contents: List<PlayTimeLabelFragment.Content>? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // A missing contents key leaves contents null rather than failing, which matches
                // the nullable list in the model.
                0 -> contents = A4.b_2.b(A4.b_2.a(A4.b_2.c(ContentAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return PlayTimeLabelFragment(contents)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PlayTimeLabelFragment) {
        writer.n1("contents")
        A4.b_2.b(A4.b_2.a(A4.b_2.c(ContentAdapter, true))).b(writer, customScalarAdapters, value.contents)
    }
}
