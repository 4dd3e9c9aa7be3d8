/*
 * Maps NorviVikData to and from the same flat object that NorviVikFragmentAdapter handles: no
 * "course" key is read or written, so courseInstructor and video appear at the level of the data
 * object itself.
 */
package app.norviVik

import A4.q_2
import E4.f_2
import E4.g_2

object NorviVikDataAdapter : A4.a_2<NorviVikData> {
    override fun a(
        reader: f_2,
        customScalarAdapters: q_2,
    ): NorviVikData {
        // Rewinds so NorviVikFragmentAdapter sees every key of the current object from
        // the start.
        reader.n()
        val course =
            NorviVikFragmentAdapter.a(
                reader,
                customScalarAdapters,
            )

        return NorviVikData(
            course = course,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: NorviVikData,
    ) {
        NorviVikFragmentAdapter.b(
            writer,
            customScalarAdapters,
            value.course,
        )
    }
}
