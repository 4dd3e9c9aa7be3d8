/*
 * Reads and writes PassElementaryOnboardingSavepointMutation.Data, whose single field
 * passElementaryOnboardingSavepoint is handled by TypenameAdapter wrapped with A4.b_2.c. Method a
 * loops on reader.f1 over RESPONSE_FIELDS, stores index 0 and leaves the loop on any other index,
 * then builds Data. Method b forwards to write.
 */
package adapters

import app.mission.mutation.PassElementaryOnboardingSavepointMutation

object PassSavepointAdapter : A4.a_2<PassElementaryOnboardingSavepointMutation.Data> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): PassElementaryOnboardingSavepointMutation.Data {
        var _passElementaryOnboardingSavepoint: PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _passElementaryOnboardingSavepoint = A4.b_2.c(TypenameAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the field did not come back, A4.f_2.a supplies the value under the name
        // passElementaryOnboardingSavepoint.
        val passElementaryOnboardingSavepoint = _passElementaryOnboardingSavepoint ?: A4.f_2.a(reader, "passElementaryOnboardingSavepoint")

        return PassElementaryOnboardingSavepointMutation.Data(
                passElementaryOnboardingSavepoint = passElementaryOnboardingSavepoint
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PassElementaryOnboardingSavepointMutation.Data) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PassElementaryOnboardingSavepointMutation.Data) {
        writer.n1("passElementaryOnboardingSavepoint")
        A4.b_2.c(TypenameAdapter).b(writer, customScalarAdapters, value.passElementaryOnboardingSavepoint)
    }

    /**
     * This is declared after the methods, but it is set when the object is initialized, before a
     * or write can be called from outside, so its position does not affect a.
     */
    private val RESPONSE_FIELDS = listOf(
            "passElementaryOnboardingSavepoint"
    )
}
