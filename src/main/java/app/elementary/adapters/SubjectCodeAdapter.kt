/*
 * Handles the subject record inside a course, whose single code field is an ElementarySubjectCode
 * enum. ElementarySubjectCodeAdapter converts it in both directions. This is the innermost adapter
 * in the chain TopicAdapter, CourseAdapter, SubjectAdapter.
 */
package app.elementary.adapters

import A4.q_2
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import elementary.query.LessonListQuery
import apollo.adapter.ElementarySubjectCodeAdapter

object SubjectCodeAdapter : A4.a_2<LessonListQuery.Subject> {

    private val RESPONSE_NAMES = listOf("code")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.Subject {
        var code: ElementarySubjectCode? = null
        while (true) {
            // Only index 0 fills code; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> code =
                    ElementarySubjectCodeAdapter
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LessonListQuery.Subject(
            code = code ?: A4.f_2.a(reader, "code"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.Subject) {
        writer.n1("code")
        ElementarySubjectCodeAdapter.b(writer, customScalarAdapters, value.code)
    }
}
