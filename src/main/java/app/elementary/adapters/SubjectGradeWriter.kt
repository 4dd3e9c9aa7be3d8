/*
 * Writes the arguments of ElementaryLastStudiedLessonQuery. subjectCode is always written, and
 * gradeCode only when it is Optional.Present, so an absent grade produces no key at all.
 */
package app.elementary.adapters

import com.apollographql.apollo.api.Optional
import A4.q_2
import elementary.query.ElementaryLastStudiedLessonQuery
import apollo.adapter.ElementarySubjectCodeAdapter

object SubjectGradeWriter {
    fun write(writer: E4.g_2, value: ElementaryLastStudiedLessonQuery, customScalarAdapters: q_2, writeGrade: Boolean) {
        writer.n1("subjectCode")
        ElementarySubjectCodeAdapter.b(writer, customScalarAdapters, value.subjectCode)
        if (value.gradeCode is Optional.Present) {
            writer.n1("gradeCode")
            A4.b_2.e(A4.b_2.i).d(writer, customScalarAdapters, value.gradeCode)
        }
    }
}
