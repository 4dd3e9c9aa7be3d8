/*
 * Immutable data for one topic: lessons, bundle, labels and an optional page range, with each
 * nested type filled by its own adapter.
 */
package app.apollo.adapters

import app.playtime.label.PlayTimeLabelFragment

data class MissionDetailTopic(
    val code: String,
    val name: String,
    val lessons: List<Lesson>,
    val bundle: Bundle,
    val schoolbookPageRange: SchoolbookPageRange1?,
    val labels: List<Label>
) : A4.w_2.a_2 {

  data class Lesson(
      val code: String,
      val name: String,
      val labels: List<String>,
      val playTimeLabelFragment: PlayTimeLabelFragment
  )

  data class Label(
      val name: String
  )

  data class Bundle(
      val code: String,
      val name: String,
      val schoolbookPageRange: SchoolbookPageRange?
  )

  /**
   * This has the same shape as SchoolbookPageRange but is kept as a separate type: the topic uses
   * this one and Bundle uses the other, each with its own adapter.
   */
  data class SchoolbookPageRange1(
      val schoolbookPageRangeFragment: PageRange
  )

  data class SchoolbookPageRange(
      val schoolbookPageRangeFragment: PageRange
  )
}
