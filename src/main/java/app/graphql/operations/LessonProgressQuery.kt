/*
 * Asks for the progress of the lessons named in lessonCodes, with each entry read through
 * LessonStatusFragment for its status and lesson code. d() hands the list to LessonCodesWriter to
 * fill the $lessonCodes variable. That variable is declared as a non-null list of non-null
 * strings, matching List<String>. a() supplies LessonProgressesAdapter to parse the reply.
 */
package app.graphql.operations

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.graphql.adapter2.LessonCodesWriter
import app.graphql.adapter2.LessonProgressesAdapter
import graphql.progress.fragments.LessonStatusFragment

class LessonProgressQuery(
    val lessonCodes: List<String>,
) : L_2<LessonProgressQuery.Data> {
    companion object QueryText {
        val text = "query LessonProgress(${'$'}lessonCodes: [String!]!) { lessonProgresses(lessonCodes: ${'$'}lessonCodes) { ...LessonStatusFragment } }  fragment LessonStatusFragment on LessonProgress { status lessonCode }"
    }

    /**
     * lessonProgresses may be null, so callers must cope with a reply that carries no list at all,
     * not just an empty one.
     */
    data class Data(
        val lessonProgresses: List<LessonProgress>?,
    ) : G_2.a_2

    data class LessonProgress(
        val lessonStatusFragment: LessonStatusFragment,
    )

    override fun b(): String = "cd817db791e5f276795358a9801da6194c3b3de05a3073d3dae05a1e8dcb53cc"

    override fun c(): String = text

    override fun e(): String = "LessonProgress"

    override fun d(writer: g_2, customScalarAdapters: q_2, withDefaultValues: Boolean) {
        LessonCodesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun a(): a_2<Data> = b_2.d(LessonProgressesAdapter, false, 1, null)

    /**
     * Equality follows List equality, so order counts: ["L1", "L2"] and ["L2", "L1"] make
     * different queries. hashCode uses the same list, so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LessonProgressQuery) return false

        if (lessonCodes != other.lessonCodes) return false

        return true
    }

    override fun hashCode(): Int {
        return lessonCodes.hashCode()
    }

    override fun toString(): String {
        return "LessonProgressQuery(lessonCodes=$lessonCodes)"
    }
}
