/*
 * Pairs an optional lesson and elementary topic with a required embedded
 * ChangeStartMissionConfirmDialogFragment, which its adapter reads from the same source object.
 */
package startmission

import A4.w_2

data class SelectedStartMissionFragment(
  val lesson: Lesson?,
  val elementaryTopic: ElementaryTopic?,
  val changeStartMissionConfirmDialogFragment: ChangeStartMissionConfirmDialogFragment,
) : w_2.a_2 {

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
