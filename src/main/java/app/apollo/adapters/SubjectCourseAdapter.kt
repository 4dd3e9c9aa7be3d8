/*
 * Converts a SubjectCourse that has no keys of its own. Both directions pass the whole object to
 * CourseNarrowCardFragmentAdapter and keep its result as courseNarrowCardFragment.
 * SubjectCoursesFragmentAdapter applies this adapter to each element of the courses list.
 */
package app.apollo.adapters

import app.course.card.CourseNarrowCardFragmentAdapter

object SubjectCourseAdapter: A4.a_2<SubjectCoursesFragment.SubjectCourse> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SubjectCoursesFragment.SubjectCourse {
        // The fragment is read from the same object
        reader.n()
        val courseNarrowCardFragment = CourseNarrowCardFragmentAdapter.a(reader, customScalarAdapters)
        return SubjectCoursesFragment.SubjectCourse(
            courseNarrowCardFragment = courseNarrowCardFragment,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectCoursesFragment.SubjectCourse) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectCoursesFragment.SubjectCourse) {
        // No key is written first, so the card fragment's keys sit directly in the course's
        // object, matching a.
        CourseNarrowCardFragmentAdapter.toJson(writer, customScalarAdapters, value.courseNarrowCardFragment)
    }
}
