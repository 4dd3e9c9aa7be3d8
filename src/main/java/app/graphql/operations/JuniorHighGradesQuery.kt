/*
 * Defines a variable-free read of the junior high school grades, where each list entry carries its
 * fields only through AlnoVioGradeSelectModalListItemFragment. c() returns the query text and b()
 * returns a fixed string. a() hands back JuniorHighSchoolGradesAdapter to turn the response into
 * Data.
 */
package app.graphql.operations

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import app.graphql.adapter2.JuniorHighSchoolGradesAdapter

class JuniorHighGradesQuery : L_2<JuniorHighGradesQuery.Data> {
    companion object QueryText {
        /**
         * The fragment's fields (code and label) must match the fields in
         * AlnoVioGradeSelectModalListItemFragment, or the parsed result will not fit that
         * type.
         */
        val text = "query JuniorHighGrades { juniorHighSchoolGrades { ...AlnoVioGradeSelectModalListItemFragment } }  fragment AlnoVioGradeSelectModalListItemFragment on Grade { code label }"
    }

    data class Data(
        val juniorHighSchoolGrades: List<JuniorHighSchoolGrade>,
    ) : G_2.a_2

    data class JuniorHighSchoolGrade(
        val alnoVioGradeSelectModalListItemFragment: AlnoVioGradeSelectModalListItemFragment,
    )

    override fun b(): String = "5f49d5a997075aa96b59febdd078bf37ba4effc19b47fdbb79fb68c63cb11a46"

    override fun c(): String = text

    override fun e(): String = "JuniorHighGrades"

    /**
     * The query text declares no variables, so nothing is written here.
     */
    override fun d(writer: g_2, customScalarAdapters: q_2, withDefaultValues: Boolean) {
    }

    override fun a(): a_2<Data> = b_2.d(JuniorHighSchoolGradesAdapter, false, 1, null)

    /**
     * With no constructor values, any two instances are equal. hashCode depends only on the class,
     * so equal queries share a hash.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class

    override fun hashCode() = this::class.hashCode()
}
