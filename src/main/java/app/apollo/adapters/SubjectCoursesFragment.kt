/*
 * Holds one subject's courses as a list, each item wrapping the shared narrow course-card
 * fragment.
 */
package app.apollo.adapters

/**
 * Written from its adapters (SubjectCourseAdapter.kt, SubjectCoursesFragmentAdapter.kt).
 */
data class SubjectCoursesFragment(
  val courses: List<SubjectCoursesFragment.SubjectCourse>,
) : com.apollographql.apollo.api.Fragment.Data {
  data class SubjectCourse(
    val courseNarrowCardFragment: app.course.card.CourseNarrowCardFragment,
  )
}
