/*
 * Holds an id and a name, plus a nested Term that pairs an AlnoVioTermCodeEnum code with a name.
 */
package app.fragment

import A4.w_2
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum

data class AlnoVioKindFragment(
    val id: String,
    val name: String,
    val term: Term
) : w_2.a_2 {
    data class Term(
        val code: AlnoVioTermCodeEnum,
        val name: String
    )
}
