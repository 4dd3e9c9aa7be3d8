/*
 * Reads, without variables, each subject's selected state, with every field taken through
 * LearningSubjectSelectedStateFragment: subject code, name and type, plus the selected flag. a()
 * returns LearningSubjectSelectedStateAdapter to parse the reply into Data. d() writes nothing
 * because the query declares no variables.
 */
package app.graphql.operations

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.graphql.adapter2.LearningSubjectSelectedStateAdapter

class LearningSubjectSelectedStateQuery : L_2<LearningSubjectSelectedStateQuery.Data> {
    companion object QueryText {
        val text = "query LearningSubjectSelectedState { learningSubjectSelectedState { ...LearningSubjectSelectedStateFragment } }  fragment LearningSubjectSelectedStateFragment on LearningSubjectSelectedState { subject { code name type } selected }"
    }

    data class Data(
        val learningSubjectSelectedState: List<LearningSubjectSelectedState>,
    ) : G_2.a_2

    /**
     * The fragment type is written with its full package name because it is not among the imports.
     */
    data class LearningSubjectSelectedState(
        val learningSubjectSelectedStateFragment: feature.learning.subject.LearningSubjectSelectedStateFragment,
    )

    override fun b(): String = "9e90c3866c7e32214ccf1ee05d1ac80e6e5db8bc83f6a36800f67351b99da13a"

    override fun c(): String = text

    override fun e(): String = "LearningSubjectSelectedState"

    override fun d(writer: g_2, customScalarAdapters: q_2, withDefaultValues: Boolean) {
    }

    override fun a(): a_2<Data> = b_2.d(LearningSubjectSelectedStateAdapter, false, 1, null)

    /**
     * Any two instances are equal, which matches a hashCode taken from the class alone.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class

    override fun hashCode() = this::class.hashCode()
}
