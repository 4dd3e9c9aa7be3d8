package app.achievement

/**
 * The LatestUnconfirmedAchievedBadgeFragment fields (fragment on AchievementBadge { name description imageUrl }),
 * as LatestUnconfirmedAchievedBadgeFragmentAdapter reads them.
 */
data class AchievementBadge(
  val name: String,
  val description: String,
  val imageUrl: String,
) : com.apollographql.apollo.api.Fragment.Data
