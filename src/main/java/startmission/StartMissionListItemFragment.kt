/*
 * Holds the parsed data: one Grade with its labelForParent and a list of lessons, each with three
 * flags and a nested SelectedStartMissionFragment; every field is non-null.
 */
package startmission

import A4.w_2

data class StartMissionListItemFragment(
    val grade: StartMissionListItemFragment.Grade,
    val monthlyFirstRecommendedLessons: List<StartMissionListItemFragment.MonthlyFirstRecommendedLesson>
) : w_2.a_2 {
  data class Grade(
      val labelForParent: String
  )

  data class MonthlyFirstRecommendedLesson(
      val name: String,
      val inProgress: Boolean,
      val isCompleted: Boolean,
      val isStandardPace: Boolean,
      val selectedStartMissionFragment: SelectedStartMissionFragment
  )
}
