/*
 * Converts the DeleteMyAlnoVioWithValidation result object of DeleteMyAlnoVioMutation, which holds
 * two boolean fields. Reading loops over the incoming fields by their index in RESPONSE_NAMES and
 * then builds the value. Writing emits the same two names in list order, each through the same
 * A4.b_2.f adapter that reading uses.
 */
package app.graphql.adapter2

import app.graphql.operations.DeleteMyAlnoVioMutation

object ConfirmResultAdapter : A4.a_2<DeleteMyAlnoVioMutation.DeleteMyAlnoVioWithValidation> {
    /**
     * A list position is the index tested by the when in a: 0 is isSuccess and 1 is
     * shouldConfirmToRecreateMissions, so reordering this list means renumbering those branches.
     */
    private val RESPONSE_NAMES =
        listOf("isSuccess", "shouldConfirmToRecreateMissions")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): DeleteMyAlnoVioMutation.DeleteMyAlnoVioWithValidation {
        var isSuccess: kotlin.Boolean? = null
        var shouldConfirmToRecreateMissions: kotlin.Boolean? = null
        // The loop ends on any index other than 0 or 1. A field repeated in the input overwrites
        // the earlier value, and a field that never appears stays null.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> isSuccess = A4.b_2.f.a(reader, customScalarAdapters)
                1 -> shouldConfirmToRecreateMissions =
                    A4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteMyAlnoVioMutation.DeleteMyAlnoVioWithValidation(
            isSuccess = with(isSuccess) {
                // A field that was never read is null here, so A4.f_2.a gets the reader and the
                // field name instead of the result being built with null.
                if (this == null) {
                    A4.f_2.a(
                        reader, "isSuccess"
                    )
                } else this
            },
            shouldConfirmToRecreateMissions = with(shouldConfirmToRecreateMissions) {
                if (this == null) {
                    A4.f_2.a(
                        reader, "shouldConfirmToRecreateMissions"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: DeleteMyAlnoVioMutation.DeleteMyAlnoVioWithValidation) {
        writer.n1("isSuccess")
        A4.b_2.f.b(writer, customScalarAdapters, value.isSuccess)
        writer.n1("shouldConfirmToRecreateMissions")
        A4.b_2.f.b(
            writer, customScalarAdapters, value.shouldConfirmToRecreateMissions
        )
    }
}
