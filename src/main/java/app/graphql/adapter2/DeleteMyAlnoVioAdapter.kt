/*
 * Converts the DeleteMyAlnoVio mutation result between the reader or writer and Data, which holds
 * the single deleteMyAlnoVioWithValidation object. ConfirmResultAdapter handles that object,
 * wrapped through A4.b_2.d. Reading fills a nullable local in a loop and checks it before Data is
 * built. Writing passes the field name and then the value, and b only forwards to writeValue.
 */
package app.graphql.adapter2

import app.graphql.operations.DeleteMyAlnoVioMutation.Data
import app.graphql.operations.DeleteMyAlnoVioMutation.DeleteMyAlnoVioWithValidation

internal object DeleteMyAlnoVioAdapter : A4.a_2<Data> {
    /**
     * The list order lines up with the branch numbers in the read loop, so keep the two in step
     * when adding a field.
     */
    private val FIELD_NAMES = listOf("deleteMyAlnoVioWithValidation")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Data) {
        DeleteMyAlnoVioAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Data {
        var deleteMyAlnoVioWithValidation: DeleteMyAlnoVioWithValidation? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> deleteMyAlnoVioWithValidation = A4.b_2.d(ConfirmResultAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If branch 0 never ran, the reader and the field name go to A4.f_2.a before Data is
        // built.
        if (deleteMyAlnoVioWithValidation == null) {
            A4.f_2.a(reader, "deleteMyAlnoVioWithValidation")
        }
        return Data(
            deleteMyAlnoVioWithValidation = deleteMyAlnoVioWithValidation
        )
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Data) {
        writer.n1("deleteMyAlnoVioWithValidation")
        A4.b_2.d(ConfirmResultAdapter, false, 1, null).b(writer, customScalarAdapters, value.deleteMyAlnoVioWithValidation)
    }
}
