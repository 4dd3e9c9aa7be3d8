/*
 * Converts SubjectCoursesFragment, whose only field is the courses list. Each element is handled
 * by SubjectCourseAdapter, wrapped by A4.b_2.c with true and then by A4.b_2.a, composed the same
 * way in a and writeValue. HighSchoolDradeZoSubjectFragmentAdapter calls a and writeValue directly
 * on the reader and writer it is already using.
 */
package app.apollo.adapters

object SubjectCoursesFragmentAdapter: A4.a_2<SubjectCoursesFragment> {
    private val FIELD_NAMES = listOf("courses")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SubjectCoursesFragment {
        var courses: List<SubjectCoursesFragment.SubjectCourse>? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                // Index 0 is the only position in FIELD_NAMES, so any other result ends the loop.
                0 -> courses = A4.b_2.a(A4.b_2.c(SubjectCourseAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only null is rejected here, so a list with no elements passes and produces a fragment
        // with no courses.
        if (courses == null) {
            A4.f_2.a(reader, "courses")
        }
        return SubjectCoursesFragment(
            courses = courses,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectCoursesFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectCoursesFragment) {
        writer.n1("courses")
        A4.b_2.a(A4.b_2.c(SubjectCourseAdapter, true)).d(writer, customScalarAdapters, value.courses)
    }
}
