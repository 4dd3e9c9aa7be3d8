/*
 * Converts RegisterAlnoVioGalsaFenMutation.Error, which holds one string field, message, read and
 * written through A4.b_2.a. ErrorsAdapter applies it to each element of its errors list.
 */
package app.graphql.adapter2

import app.graphql.operations.RegisterAlnoVioGalsaFenMutation

object ErrorMessageAdapter : A4.a_2<RegisterAlnoVioGalsaFenMutation.Error> {
    private val RESPONSE_NAMES =
        listOf("message")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): RegisterAlnoVioGalsaFenMutation.Error {
        var message: kotlin.String? = null
        // Any index other than 0 ends the loop. Without a message field the variable stays null,
        // and A4.f_2.a is then called with "message" below.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> message = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterAlnoVioGalsaFenMutation.Error(
            message = with(message) {
                if (this == null) {
                    A4.f_2.a(
                        reader, "message"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: RegisterAlnoVioGalsaFenMutation.Error) {
        writer.n1("message")
        A4.b_2.a.b(writer, customScalarAdapters, value.message)
    }
}
