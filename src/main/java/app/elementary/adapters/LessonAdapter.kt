/*
 * Reads and writes one entry of a topic's lesson list. Method a picks out the code key, then
 * ElementaryLessonCardFragmentAdapter reads the same object a second time to fill the card
 * fragment. CourseAdapter calls this object for each list element.
 */
package app.elementary.adapters

import A4.q_2
import feature.elementarylesson.ElementaryLessonCardFragmentAdapter
import elementary.query.LessonListQuery

object LessonAdapter : A4.a_2<LessonListQuery.Lesson> {

    private val RESPONSE_NAMES = listOf("code")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.Lesson {
        var code: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again.
        reader.n()
        // This read depends on the rewind just above, so the fragment adapter sees the whole
        // object and not only what follows code.
        val elementaryLessonCardFragment = ElementaryLessonCardFragmentAdapter.a(reader, customScalarAdapters)
        return LessonListQuery.Lesson(
            code = code ?: A4.f_2.a(reader, "code"),
            elementaryLessonCardFragment = elementaryLessonCardFragment,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.Lesson) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        // The fragment adapter writes its own keys directly after code, with no key of its own
        // wrapping them.
        ElementaryLessonCardFragmentAdapter.b(writer, customScalarAdapters, value.elementaryLessonCardFragment)
    }
}
