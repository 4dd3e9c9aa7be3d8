/*
 * Holds a course card's short name and an optional subtitle.
 */
package app.course.card

data class CourseCardTitleAreaFragment(
  val shortName: String,
  val subtitle: String?
) : A4.w_2.a_2
