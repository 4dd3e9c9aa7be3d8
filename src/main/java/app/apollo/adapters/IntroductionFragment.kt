package app.apollo.adapters

/**
 * fragment HighSchoolDradeZoIntroductionFragment on HighSchoolDradeZoIntroduction { title thumbnailUrl url },
 * as ThumbnailFragmentAdapter reads it.
 */
data class IntroductionFragment(
  val title: String,
  val thumbnailUrl: String,
  val url: String,
) : com.apollographql.apollo.api.Fragment.Data
