/*
 * Defines a GraphQL query with no variables that fetches every elementary subject with its
 * available grades, the current grade, and the lower elementary grades. The nested data classes
 * mirror the selection set one to one. The query text comes from the companion's document(), and
 * responses are read through GradeSummaryAdapter into Data.
 */
package app.elementary.query

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import elementary.adapter.GradeSummaryAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

/**
 * 【小学生】教科一覧と現在の学年を取得するQuery
 */
class MyElementarySubjectsAndGradesQuery : L_2<MyElementarySubjectsAndGradesQuery.Data> {
    override fun b(): String = "cebe844e6122431be19421b64427169000bfc69c13490951a11601c45ea62afb"

    override fun c(): String = Companion.document()

    override fun e(): String = "MyElementarySubjectsAndGrades"

    /**
     * The returned a_2<Data> is built from GradeSummaryAdapter, so that adapter must produce Data
     * exactly as the classes below declare it.
     */
    override fun a(): a_2<Data> = b_2.d(GradeSummaryAdapter, false)

    /**
     * Left empty because the document declares no variables, so there is nothing to write.
     */
    override fun d(writer: g_2, customScalarAdapters: q_2,
        withDefaults: Boolean) {
    }

    /**
     * With no constructor values, any two instances compare equal, and hashCode uses the class
     * hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        /**
         * 小学生の教科一覧を取得する
         */
        val elementaryAllSubjects: List<ElementaryAllSubject>,
        /**
         * 現在の学年を取得する
         */
        val myGrade: MyGrade,
        val lowerElementaryGrades: List<LowerElementaryGrade>
    ) : G_2.a_2

    data class ElementaryAllSubject(
        /**
         * 提供する学年一覧
         */
        val availableGrades: List<AvailableGrade>,
        /**
         * 教科コード
         */
        val code: ElementarySubjectCode,
        /**
         * 教科名
         */
        val name: String
    )

    data class AvailableGrade(
        /**
         * 学年コード
         */
        val code: String
    )

    data class MyGrade(
        /**
         * 学年コード
         */
        val code: String
    )

    data class LowerElementaryGrade(
        /**
         * 学年コード
         */
        val code: String,
        /**
         * 学年名
         */
        val label: String
    )

    companion object {
        fun document(): String =
                """query MyElementarySubjectsAndGrades { elementaryAllSubjects { availableGrades { code } code name } myGrade { code } lowerElementaryGrades { code label } }"""
    }
}
