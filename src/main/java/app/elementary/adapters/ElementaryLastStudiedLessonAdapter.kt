/*
 * Reads and writes the data object of ElementaryLastStudiedLessonQuery, whose single field is
 * handled by LessonCodeAdapter. Unlike most of these adapters, a gives this field no fallback.
 */
package app.elementary.adapters

import A4.q_2
import elementary.query.ElementaryLastStudiedLessonQuery

object ElementaryLastStudiedLessonAdapter : A4.a_2<ElementaryLastStudiedLessonQuery.Data> {

    private val RESPONSE_NAMES = listOf("elementaryLastStudiedLesson")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): ElementaryLastStudiedLessonQuery.Data {
        var elementaryLastStudiedLesson: ElementaryLastStudiedLessonQuery.ElementaryLastStudiedLesson? = null
        // Only index 0 fills the field; any other result ends the loop.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> elementaryLastStudiedLesson =
                    A4.b_2.b(A4.b_2.c(LessonCodeAdapter, false))
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key leaves elementaryLastStudiedLesson null, and it is passed on as null.
        return ElementaryLastStudiedLessonQuery.Data(
            elementaryLastStudiedLesson = elementaryLastStudiedLesson,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: ElementaryLastStudiedLessonQuery.Data) {
        writer.n1("elementaryLastStudiedLesson")
        A4.b_2.b(A4.b_2.c(LessonCodeAdapter, false)).b(writer, customScalarAdapters, value.elementaryLastStudiedLesson)
    }
}
