/*
 * Reads, without variables, a list of subjects each paired with a selected flag. Each subject is
 * requested with code and type directly, and with code and name through SubjectCardFragment. The
 * parsed Subject therefore keeps code and type beside the fragment object. a() returns
 * LearningSubjectStateAdapter to build Data from the reply.
 */
package app.graphql.operations

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.fragment.SubjectCardFragment
import app.graphql.adapter2.LearningSubjectStateAdapter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

class LearningSubjectPreSelectedStateQuery : L_2<LearningSubjectPreSelectedStateQuery.Data> {
    companion object QueryText {
        val text = "query LearningSubjectPreSelectedState { learningSubjectPreSelectedState { subject { code type ...SubjectCardFragment } selected } }  fragment SubjectCardFragment on Subject { code name }"
    }

    data class Data(
        val learningSubjectPreSelectedState: List<LearningSubjectPreSelectedState>,
    ) : G_2.a_2

    data class LearningSubjectPreSelectedState(
        val subject: Subject,
        val selected: Boolean,
    )

    /**
     * code appears both here and inside subjectCardFragment, because the query selects it at both
     * levels.
     */
    data class Subject(
        val code: SubjectCode,
        val type: SubjectType,
        val subjectCardFragment: SubjectCardFragment,
    )

    override fun b(): String = "c3af23ec75dd3a128ae67d33ea66e454aaaad2cf45752366c5f930f79be6f835"

    override fun c(): String = text

    override fun e(): String = "LearningSubjectPreSelectedState"

    override fun d(writer: g_2, customScalarAdapters: q_2, withDefaultValues: Boolean) {
    }

    override fun a(): a_2<Data> = b_2.d(LearningSubjectStateAdapter, false, 1, null)

    /**
     * Only the class is compared, as the query has no constructor values, and hashCode follows the
     * same rule.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class

    override fun hashCode() = this::class.hashCode()
}
