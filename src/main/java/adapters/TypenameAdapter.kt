/*
 * Reads and writes PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint,
 * whose only field is the String __typename, using A4.b_2.a in both directions. Method a loops on
 * reader.f1 until it returns an index other than 0, then builds the object. Method b forwards to
 * write. PassSavepointAdapter uses this adapter for its one field.
 */
package adapters

import app.mission.mutation.PassElementaryOnboardingSavepointMutation

object TypenameAdapter : A4.a_2<PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint {
        var _typename: String? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _typename = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The Kotlin local is called typename, but the fallback and write both use the name
        // __typename.
        val typename = _typename ?: A4.f_2.a(reader, "__typename")

        return PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint(
                __typename = typename
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PassElementaryOnboardingSavepointMutation.PassElementaryOnboardingSavepoint) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_FIELDS = listOf(
            "__typename"
    )
}
