/*
 * Reads and writes ElementaryHomeQuery.MyLandenixCoin, whose only field is the Int amount. Method
 * a loops on reader.f1 over RESPONSE_FIELDS. It stores amount when the index is 0 and stops on any
 * other index. Method b just forwards to write.
 */
package adapters

import app.mission.mutation.ElementaryHomeQuery

object AmountAdapter : A4.a_2<ElementaryHomeQuery.MyLandenixCoin> {

    private val RESPONSE_FIELDS = listOf(
        "amount"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryHomeQuery.MyLandenixCoin {
        var _amount: Int? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _amount = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // When index 0 never came back, amount is taken from A4.f_2.a(reader, "amount") instead of
        // being left null.
        val amount = _amount ?: A4.f_2.a(reader, "amount")

        return ElementaryHomeQuery.MyLandenixCoin(
            amount = amount
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.MyLandenixCoin) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryHomeQuery.MyLandenixCoin) {
        writer.n1("amount")
        A4.b_2.b.b(writer, customScalarAdapters, value.amount)
    }
}
