/*
 * Defines the ElementaryRouter GraphQL query, which takes no variables and asks for the next
 * elementary onboarding savepoint and the membership kind code. The overrides return the operation
 * name, the document text and a fixed identifier string. Response parsing goes to
 * RouterDataAdapter, and the result arrives as Data.
 */
package jp.ellanix.tara.elementary.router

import A4.G_2
import A4.L_2
import A4.a_2
import A4.d
import A4.q_2
import E4.g_2
import app.elementary.adapter.RouterDataAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

class ElementaryRouterQuery : L_2<ElementaryRouterQuery.Data> {

    override fun b() = "a1ffcb8df4f295da05aa72c82c9f10e717b364c382a80fe98398903489929ce0"

    override fun c() = OPERATION_DOCUMENT

    override fun e() = "ElementaryRouter"

    override fun d(
        writer: g_2,
        customScalarAdapters: q_2,
        withDefaults: Boolean
    ) {
        // does not have any variable
    }

    override fun a(): a_2<Data> {
        return RouterDataAdapter.d()
    }

    /**
     * Every instance compares equal because the query carries no variables, and hashCode uses the
     * class hash so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && ElementaryRouterQuery::class == other::class
    }

    override fun hashCode(): Int {
        return ElementaryRouterQuery::class.hashCode()
    }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query ElementaryRouter { nextElementaryOnboardingSavepoint membershipKind { code } }"
    }

    /**
     * The savepoint may be null in a response, while membershipKind and its code are always
     * present.
     */
    data class Data(
        val nextElementaryOnboardingSavepoint: ElementaryOnboardingSavepoint?,
        val membershipKind: MembershipKind
    ) : G_2.a_2

    data class MembershipKind(
        val code: MembershipKindCodeEnum
    )
}
