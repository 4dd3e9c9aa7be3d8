package app.apollo.adapters

/**
 * fragment HighSchoolDradeZoIntroductionsFragment on Query { highSchoolDradeZoIntroductions { ...HighSchoolDradeZoIntroductionFragment } },
 * as HighSchoolDradeZoIntroductionsAdapter and IntroductionWrapperAdapter read it.
 */
data class HighSchoolDradeZoIntroductionsFragment(
  val introductions: List<IntroductionWrapper>,
) : com.apollographql.apollo.api.Fragment.Data {
  /**
   * One wrapper per introductions item, and the spread fragment's fields are in
   * introductionFragment.
   */
  data class IntroductionWrapper(
    val introductionFragment: IntroductionFragment,
  )
}
