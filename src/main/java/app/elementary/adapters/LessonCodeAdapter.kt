/*
 * Converts the last-studied lesson record, which carries only a lessonCode string, to and from its
 * query object. ElementaryLastStudiedLessonAdapter uses it for the elementaryLastStudiedLesson
 * key.
 */
package app.elementary.adapters

import A4.q_2
import elementary.query.ElementaryLastStudiedLessonQuery

object LessonCodeAdapter : A4.a_2<ElementaryLastStudiedLessonQuery.ElementaryLastStudiedLesson> {

    private val RESPONSE_NAMES = listOf("lessonCode")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): ElementaryLastStudiedLessonQuery.ElementaryLastStudiedLesson {
        var lessonCode: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> lessonCode = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // lessonCode is required, so a null left after the loop goes to A4.f_2.a with the key name
        // instead.
        return ElementaryLastStudiedLessonQuery.ElementaryLastStudiedLesson(
            lessonCode = lessonCode ?: A4.f_2.a(reader, "lessonCode"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: ElementaryLastStudiedLessonQuery.ElementaryLastStudiedLesson) {
        writer.n1("lessonCode")
        A4.b_2.a.b(writer, customScalarAdapters, value.lessonCode)
    }
}
