/*
 * Reads and writes a TopicCardWithProgressFragment by collecting six named fields and building the
 * fragment from them. Lessons, page range and progress each go through their own fragment adapter.
 * tarasearchRefValue is read through a different scalar adapter from the one used for code and
 * name. When writing, every field is emitted under its name in FIELD_NAMES order, including the
 * nullable ones.
 */
package app.course.card

object SubjectAdapter : A4.a_2<TopicCardWithProgressFragment> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopicCardWithProgressFragment {
        var code: String? = null
        var name: String? = null
        var lessons: List<TopicCardWithProgressFragment.Lesson>? = null
        var schoolbookPageRange: TopicCardWithProgressFragment.SchoolbookPageRange? = null
        var progress: TopicCardWithProgressFragment.Progress? = null
        var tarasearchRefValue: String? = null
        while (true) {
            // Indexes follow FIELD_NAMES. Any other result ends the loop, and unseen fields stay
            // null.
            when (reader.f1(FIELD_NAMES)) {
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> lessons = A4.b_2.a(A4.b_2.c(LessonFragmentAdapter, true)).a(reader, customScalarAdapters)
                3 -> schoolbookPageRange = A4.b_2.b(A4.b_2.c(SchoolbookPageRangeFragmentAdapter, true)).a(reader, customScalarAdapters)
                4 -> progress = A4.b_2.c(ProgressFragmentAdapter, true).a(reader, customScalarAdapters)
                5 -> tarasearchRefValue = A4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each call below reports the missing field and does not return.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        if (lessons == null) {
            A4.f_2.a(reader, "lessons")
        }
        // progress is required here, unlike in LessonItemFragment, where it may be null.
        if (progress == null) {
            A4.f_2.a(reader, "progress")
        }
        // schoolbookPageRange and tarasearchRefValue are the two fields allowed to reach the
        // constructor as null.
        return TopicCardWithProgressFragment(
            code = code,
            name = name,
            lessons = lessons,
            schoolbookPageRange = schoolbookPageRange,
            progress = progress,
            tarasearchRefValue = tarasearchRefValue
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopicCardWithProgressFragment) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("lessons")
        A4.b_2.a(A4.b_2.c(LessonFragmentAdapter, true)).d(writer, customScalarAdapters, value.lessons)
        writer.n1("schoolbookPageRange")
        A4.b_2.b(A4.b_2.c(SchoolbookPageRangeFragmentAdapter, true)).b(writer, customScalarAdapters, value.schoolbookPageRange)
        writer.n1("progress")
        A4.b_2.c(ProgressFragmentAdapter, true).b(writer, customScalarAdapters, value.progress)
        writer.n1("tarasearchRefValue")
        A4.b_2.i.b(writer, customScalarAdapters, value.tarasearchRefValue)
    }

    /**
     * This order fixes the indexes the read loop matches: code is 0 and tarasearchRefValue is 5.
     */
    private val FIELD_NAMES = listOf(
        "code",
        "name",
        "lessons",
        "schoolbookPageRange",
        "progress",
        "tarasearchRefValue"
    )
}
