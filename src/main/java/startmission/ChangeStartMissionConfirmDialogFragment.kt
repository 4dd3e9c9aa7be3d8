/*
 * Holds the data a start-mission change confirmation needs: a required mission name and grade,
 * plus an optional lesson and elementary topic.
 */
package startmission

import A4.w_2

data class ChangeStartMissionConfirmDialogFragment(
  val name: String,
  val grade: Grade,
  val lesson: Lesson?,
  val elementaryTopic: ElementaryTopic?,
) : w_2.a_2 {

  data class Grade(
    val shortLabelForParent: String,
  )

  data class Lesson(
    val code: String,
    val name: String,
    val thumbnailUrl: String,
  )

  data class ElementaryTopic(
    val code: String,
    val name: String,
  )
}
