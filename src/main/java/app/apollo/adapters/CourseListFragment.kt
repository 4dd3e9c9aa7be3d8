/*
 * Holds the course list grouped by category: each CoursesWithCategory pairs one Category name with
 * its list of course cards.
 */
package app.apollo.adapters

/**
 * Written from its adapters (AlnoVioQueryDataAdapter.kt, CategoryAdapter.kt, CourseAdapter.kt, CoursesWithCategoryAdapter.kt).
 */
data class CourseListFragment(
  val coursesWithCategories: List<CourseListFragment.CoursesWithCategory>,
) : com.apollographql.apollo.api.Fragment.Data {
  data class Category(
    val name: String,
  )
  /**
   * Wraps the shared course-card fragment rather than copying its fields.
   */
  data class Course(
    val courseCard: app.course.card.CourseCardFragment,
  )
  data class CoursesWithCategory(
    val courses: List<CourseListFragment.Course>,
    val category: CourseListFragment.Category,
  )
}
