package achievement.fragment

/**
 * fragment AchievementBadgeSeriesFragment on AchievementBadgeSeries { name description achievementBadges { ...AchievementBadgeItemFragment } },
 * written from AchievementBadgeListQuery's document (no class stood for it).
 */
data class AchievementBadgeSeriesFragment(
  val name: String,
  val description: String,
  val achievementBadges: List<AchievementBadge>,
) : com.apollographql.apollo.api.Fragment.Data {
  /**
   * A badge holds nothing but its item fragment. In the JSON that fragment's fields are the badge
   * object's own fields.
   */
  data class AchievementBadge(
    val achievementBadgeItemFragment: AchievementBadgeItemFragment,
  )

  /** fragment AchievementBadgeItemFragment on AchievementBadge { name description imageUrl } */
  data class AchievementBadgeItemFragment(
    val name: String,
    val description: String,
    val imageUrl: String,
  ) : com.apollographql.apollo.api.Fragment.Data
}
