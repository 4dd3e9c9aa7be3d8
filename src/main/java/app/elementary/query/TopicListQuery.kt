/*
 * Defines a GraphQL query, parameterized by a grade code and a subject code, that fetches that
 * grade and subject's courses with their topics and the topic code of the last studied lesson.
 * Topics are read through the ElementaryTopicCardFragment defined in the same document. Variables
 * are written by GradeSubjectCodesWriter, and responses are parsed with ElementaryCoursesAdapter
 * into Data.
 */
package app.elementary.query

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import elementary.adapter.ElementaryCoursesAdapter
import elementary.adapter.GradeSubjectCodesWriter
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import topiccard.ElementaryTopicCardFragment as ElementaryTopicCard

/**
 * 【小学生】単元一覧取得Query
 */
class TopicListQuery(
    /**
     * 学年コード
     */
    val gradeCode: String,
    /**
     * 教科コード
     */
    val subjectCode: ElementarySubjectCode
) : L_2<TopicListQuery.Data> {
    override fun b(): String = "3726fa1238cdcb9eada86e61512cf3f91a6e43c46f00ade9d53da2e5b17a0b7b"

    override fun c(): String = Companion.document()

    override fun e(): String = "TopicList"

    override fun a(): a_2<Data> = b_2.d(ElementaryCoursesAdapter, false)

    override fun d(writer: g_2, customScalarAdapters: q_2,
        withDefaults: Boolean) {
        // Delegates variable writing to GradeSubjectCodesWriter, passing this query. The document
        // declares gradeCode as ID! and subjectCode as ElementarySubjectCode!, both non-null,
        // which matches the non-null constructor properties.
        GradeSubjectCodesWriter.writeCodes(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * Two queries are equal when both codes match, so separate instances built for the same
     * request compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopicListQuery) return false

        return gradeCode == other.gradeCode &&
               subjectCode == other.subjectCode
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 times the gradeCode hash plus the subjectCode hash; for
        // example, hashes 2 and 5 give 67.
        var result = gradeCode.hashCode()
        result = 31 * result + subjectCode.hashCode()
        return result
    }

    override fun toString(): String = "TopicListQuery(gradeCode=$gradeCode, subjectCode=$subjectCode)"

    /**
     * elementaryLastStudiedLesson is nullable, so callers must handle having no last studied
     * lesson.
     */
    data class Data(
        val elementaryCoursesBySubjectAndGrade: List<ElementaryCoursesBySubjectAndGrade>,
        val elementaryLastStudiedLesson: ElementaryLastStudiedLesson?
    ) : G_2.a_2

    data class ElementaryCoursesBySubjectAndGrade(
        /**
         * コースコード
         */
        val code: String,
        /**
         * コース名
         */
        val name: String,
        val subject: Subject,
        val topics: List<Topic>,
        val credit: String?
    )

    data class ElementaryLastStudiedLesson(
        /**
         * 最終授業の単元コード
         */
        val topicCode: String
    )

    data class Subject(
        val code: ElementarySubjectCode,
        /**
         * 科目名
         */
        val name: String
    )

    data class Topic(
        val elementaryTopicCardFragment: ElementaryTopicCard
    )

    companion object {
        /**
         * Each ${'$'} produces a literal dollar sign for a GraphQL variable. The fragment
         * definition follows the query so that the ...ElementaryTopicCardFragment spread inside
         * topics resolves.
         */
        fun document(): String =
                """query TopicList(${'$'}gradeCode: ID!, ${'$'}subjectCode: ElementarySubjectCode!) { elementaryCoursesBySubjectAndGrade(gradeCode: ${'$'}gradeCode, subjectCode: ${'$'}subjectCode) { code name subject { code name } topics { ...ElementaryTopicCardFragment } credit } elementaryLastStudiedLesson(subjectCode: ${'$'}subjectCode, gradeCode: ${'$'}gradeCode) { topicCode } }  fragment ElementaryTopicCardFragment on ElementaryTopic { code name progress { status progressCount totalCount } thumbnailUrl isLocked }"""
    }
}
