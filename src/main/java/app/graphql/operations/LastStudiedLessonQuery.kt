/*
 * Asks for the last studied lesson within one course, keyed by the courseCode given at
 * construction. d() passes that code to CourseCodeVariableWriter to fill the $courseCode variable,
 * which is declared non-null to match the Kotlin String. a() supplies LastStudiedLessonAdapter to
 * read the reply into Data.
 */
package app.graphql.operations

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.graphql.adapter2.CourseCodeVariableWriter
import app.graphql.adapter2.LastStudiedLessonAdapter

class LastStudiedLessonQuery(
    val courseCode: String,
) : L_2<LastStudiedLessonQuery.Data> {
    companion object QueryText {
        val text = "query LastStudiedLesson(${'$'}courseCode: String!) { lastStudiedLesson(courseCode: ${'$'}courseCode) { topicCode lessonCode } }"
    }

    /**
     * lastStudiedLesson may be null, so callers must handle a reply that carries no topic and
     * lesson codes.
     */
    data class Data(
        val lastStudiedLesson: LastStudiedLesson?,
    ) : G_2.a_2

    data class LastStudiedLesson(
        val topicCode: String,
        val lessonCode: String,
    )

    override fun b(): String = "7afd37a7ef44029413bdb0011c5e80c30a727a22c72f80e0a8ac365d05ae1cd0"

    override fun c(): String = text

    override fun e(): String = "LastStudiedLesson"

    override fun d(writer: g_2, customScalarAdapters: q_2, withDefaultValues: Boolean) {
        CourseCodeVariableWriter.writeCourseCode(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun a(): a_2<Data> = b_2.d(LastStudiedLessonAdapter, false, 1, null)

    /**
     * Two queries are equal only when their courseCode strings match exactly, so "math" and "math"
     * are equal while "math" and "Math" are not. hashCode uses the same field, so equal queries
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastStudiedLessonQuery) return false

        if (courseCode != other.courseCode) return false

        return true
    }

    override fun hashCode(): Int {
        return courseCode.hashCode()
    }

    override fun toString(): String {
        return "LastStudiedLessonQuery(courseCode=$courseCode)"
    }
}
