/*
 * Handles the course record of a topic, which holds only a subject. Method a reads the subject
 * through SubjectCodeAdapter, and b writes it back the same way.
 */
package app.elementary.adapters

import A4.q_2
import elementary.query.LessonListQuery

object SubjectAdapter : A4.a_2<LessonListQuery.Course> {

    private val RESPONSE_NAMES = listOf("subject")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.Course {
        var subject: LessonListQuery.Subject? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> subject =
                    A4.b_2.c(SubjectCodeAdapter, false)
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // subject is required: if the key never appeared, A4.f_2.a is called with the reader and
        // the subject key.
        return LessonListQuery.Course(
            subject = subject ?: A4.f_2.a(reader, "subject"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.Course) {
        writer.n1("subject")
        A4.b_2.c(SubjectCodeAdapter, false).b(writer, customScalarAdapters, value.subject)
    }
}
