/*
 * Holds a course card's code, its optional mission info and its title-area fragment, which
 * CourseCardFragmentAdapter reads and writes.
 */
package app.course.card

data class CourseCardFragment(
  val code: String,
  val courseMissionInfo: CourseMissionInfo?,
  val courseCardTitleAreaFragment: CourseCardTitleAreaFragment,
) : A4.w_2.a_2 {

  data class CourseMissionInfo(
    val courseCardMissionAreaFragment: CourseCardMissionAreaFragment,
  )
}
