/*
 * Reads and writes RegisterAlnoVioScheduleMutation.Data, whose one field holds the validation
 * result. The loop maps index 0 of RESPONSE_NAMES to ValidationResultAdapter and stops on any
 * other index. Writing emits the insertMyAlnoVioWithValidation key and then the same adapter's
 * output.
 */
package app.graphql.adapter2

import app.graphql.operations.RegisterAlnoVioScheduleMutation

/**
 * Wraps the single result of insertMyAlnoVioWithValidation.
 */
object InsertMyAlnoVioWithValidationAdapter : A4.a_2<RegisterAlnoVioScheduleMutation.Data> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): RegisterAlnoVioScheduleMutation.Data {
        var insertResult: RegisterAlnoVioScheduleMutation.InsertMyAlnoVioWithValidation? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> insertResult = A4.b_2.c(ValidationResultAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The Kotlin property is insertResult, but the missing-field name reported is the response
        // key insertMyAlnoVioWithValidation.
        return RegisterAlnoVioScheduleMutation.Data(
            insertMyAlnoVioWithValidation = insertResult ?: A4.f_2.a(reader, "insertMyAlnoVioWithValidation"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: RegisterAlnoVioScheduleMutation.Data) {
        writer.n1("insertMyAlnoVioWithValidation")
        A4.b_2.c(ValidationResultAdapter).b(writer, customScalarAdapters, value.insertMyAlnoVioWithValidation)
    }

    /**
     * Its one entry has to stay equal to the key b writes, so that data written here reads back
     * into the same field.
     */
    private val RESPONSE_NAMES = listOf("insertMyAlnoVioWithValidation")
}
