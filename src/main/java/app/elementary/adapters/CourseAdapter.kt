/*
 * Converts a topic record of the lesson-list query to and from LessonListQuery.ElementaryTopic.
 * Method a reads it from the reader and b writes it back. Nested records go to ProgressAdapter,
 * SubjectAdapter and LessonAdapter, and TopicAdapter calls this object for its elementaryTopic
 * key.
 */
package app.elementary.adapters

import A4.q_2
import elementary.query.LessonListQuery

object CourseAdapter : A4.a_2<LessonListQuery.ElementaryTopic> {

    /**
     * Each key's position here is the number the when in a matches on, so reordering this list
     * without renumbering the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("code", "name", "progress", "course", "lessons")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.ElementaryTopic {
        var code: String? = null
        var name: String? = null
        var progress: LessonListQuery.Progress? = null
        var course: LessonListQuery.Course? = null
        var lessons: List<LessonListQuery.Lesson>? = null
        // Keys may arrive in any order, and each branch fills one local; any result other than 0
        // to 4 ends the loop.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> progress =
                    A4.b_2.c(ProgressAdapter, false)
                        .a(reader, customScalarAdapters)
                3 -> course =
                    A4.b_2.c(SubjectAdapter, false)
                        .a(reader, customScalarAdapters)
                4 -> lessons =
                    A4.b_2.a(A4.b_2.c(LessonAdapter, true))
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required: a local still null after the loop is replaced by a call to
        // A4.f_2.a with the reader and that field's key.
        return LessonListQuery.ElementaryTopic(
            code = code ?: A4.f_2.a(reader, "code"),
            name = name ?: A4.f_2.a(reader, "name"),
            progress = progress ?: A4.f_2.a(reader, "progress"),
            course = course ?: A4.f_2.a(reader, "course"),
            lessons = lessons ?: A4.f_2.a(reader, "lessons"),
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, each followed by its value, using the same nested
     * adapters as a.
     */
    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.ElementaryTopic) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("progress")
        A4.b_2.c(ProgressAdapter, false).b(writer, customScalarAdapters, value.progress)
        writer.n1("course")
        A4.b_2.c(SubjectAdapter, false).b(writer, customScalarAdapters, value.course)
        writer.n1("lessons")
        A4.b_2.a(A4.b_2.c(LessonAdapter, true)).d(writer, customScalarAdapters, value.lessons)
    }
}
