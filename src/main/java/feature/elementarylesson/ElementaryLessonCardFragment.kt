/*
 * Holds one lesson card's name, thumbnail URL, locked flag and optional progress status, and
 * implements w_2.a_2.
 */
package feature.elementarylesson

import A4.w_2
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus

data class ElementaryLessonCardFragment(
  val name: String,
  val progress: Progress?,
  val thumbnailUrl: String,
  val isLocked: Boolean
) : w_2.a_2 {

  data class Progress(
    val status: LessonProgressStatus
  )
}
