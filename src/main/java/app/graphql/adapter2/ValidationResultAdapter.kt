/*
 * Reads and writes InsertMyAlnoVioWithValidation: an isSuccess flag, a list of errorMessages and a
 * shouldConfirmToRecreateMissions flag. Each loop pass stores the field at the index reader.f1
 * returns within RESPONSE_NAMES. Each field still null afterwards goes to A4.f_2.a with its key.
 */
package app.graphql.adapter2

import app.graphql.operations.RegisterAlnoVioScheduleMutation

object ValidationResultAdapter : A4.a_2<RegisterAlnoVioScheduleMutation.InsertMyAlnoVioWithValidation> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): RegisterAlnoVioScheduleMutation.InsertMyAlnoVioWithValidation {
        var isSuccess: Boolean? = null
        var errorMessages: List<String>? = null
        var shouldConfirmToRecreateMissions: Boolean? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> isSuccess = A4.b_2.f.a(reader, customScalarAdapters)
                // Indices 0 and 2 both use A4.b_2.f, so swapping those entries in RESPONSE_NAMES
                // would store isSuccess and shouldConfirmToRecreateMissions in each other's place
                // with no type error.
                1 -> errorMessages = A4.b_2.a(A4.b_2.a).a(reader, customScalarAdapters)
                2 -> shouldConfirmToRecreateMissions = A4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, if the stream sends isSuccess and errorMessages but not
        // shouldConfirmToRecreateMissions, that third field is still null here and A4.f_2.a is
        // called with its key.
        return RegisterAlnoVioScheduleMutation.InsertMyAlnoVioWithValidation(
            isSuccess = isSuccess ?: A4.f_2.a(reader, "isSuccess"),
            errorMessages = errorMessages ?: A4.f_2.a(reader, "errorMessages"),
            shouldConfirmToRecreateMissions = shouldConfirmToRecreateMissions ?: A4.f_2.a(reader, "shouldConfirmToRecreateMissions"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: RegisterAlnoVioScheduleMutation.InsertMyAlnoVioWithValidation) {
        writer.n1("isSuccess")
        A4.b_2.f.b(writer, customScalarAdapters, value.isSuccess)
        writer.n1("errorMessages")
        A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.errorMessages)
        writer.n1("shouldConfirmToRecreateMissions")
        A4.b_2.f.b(writer, customScalarAdapters, value.shouldConfirmToRecreateMissions)
    }

    private val RESPONSE_NAMES = listOf("isSuccess", "errorMessages", "shouldConfirmToRecreateMissions")
}
