/*
 * Defines the MyAlnoVio query, which carries the alnoVioId variable and exposes its fixed id,
 * document and name through b(), c() and e(). It writes its variables through AlnoVioIdWriter and
 * parses responses into Data with AlnoVioAdapter2. The nested classes mirror the selection in the
 * document, with Grade and AlnoVioKind each wrapping one fragment type.
 */
package app.graphql.operations

import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import app.fragment.AlnoVioKindFragment
import app.graphql.adapter2.AlnoVioAdapter2
import app.graphql.adapter2.AlnoVioIdWriter
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum

/**
 * As a data class whose only property is alnoVioId, two queries with the same id are equal and
 * share a hashCode.
 */
data class MyAlnoVioQuery(
    val alnoVioId: String
) : A4.L_2<MyAlnoVioQuery.Data> {
    override fun b(): String = OPERATION_ID

    override fun c(): String = OPERATION_DOCUMENT

    override fun e(): String = OPERATION_NAME

    /**
     * Writes the operation's variables; only alnoVioId is sent.
     */
    override fun d(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean,
    ) {
        AlnoVioIdWriter.writeAlnoVioId(
            writer = jsonWriter,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaults,
        )
    }

    /**
     * Responses are parsed by AlnoVioAdapter2 wrapped by A4.b_2.c with false, and the result must
     * match the Data declared below.
     */
    override fun a(): A4.a_2<Data> = A4.b_2.c(
        AlnoVioAdapter2,
        false,
    )

    /**
     * In this tree, only myAlnoVio is nullable; every field of MyAlnoVio is non-null.
     */
    data class Data(
        val myAlnoVio: MyAlnoVio?,
    ) : A4.G_2.a_2

    /**
     * The fields follow the document's selection on myAlnoVio. The two dates use se.i_2, the same
     * type the weekly adapter casts its ISO 8601 dates to.
     */
    data class MyAlnoVio(
        val id: String,
        val grade: Grade,
        val alnoVioKind: AlnoVioKind,
        val startDate: se.i_2,
        val endDate: se.i_2,
        val temporalState: AlnoVioTemporalStateEnum,
    )

    data class Grade(
        val alnoVioGradeSelectModalListItemFragment: AlnoVioGradeSelectModalListItemFragment,
    )

    data class AlnoVioKind(
        val alnoVioKindFragment: AlnoVioKindFragment,
    )

    companion object {
        const val OPERATION_ID: String =
            "f73bd48a9d0b524284713acc9b4166834f9acf8b994d59c15c1591027328f2e7"

        /**
         * This is a getter, so the string is rebuilt on each access. ${'$'} yields the literal $
         * of the GraphQL variable alnoVioId. The two fragments select code and label on Grade, and
         * id, name and term on AlnoVioKind.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MyAlnoVio(${'$'}alnoVioId: ID!) { myAlnoVio(alnoVioId: ${'$'}alnoVioId) { id grade { ...AlnoVioGradeSelectModalListItemFragment } alnoVioKind { ...AlnoVioKindFragment } startDate endDate temporalState } }  fragment AlnoVioGradeSelectModalListItemFragment on Grade { code label }  fragment AlnoVioKindFragment on AlnoVioKind { id name term { code name } }"

        const val OPERATION_NAME: String = "MyAlnoVio"
    }
}
