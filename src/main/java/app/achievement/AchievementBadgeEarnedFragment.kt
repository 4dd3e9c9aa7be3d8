/*
 * Holds the decoded badge result: a required status that may carry no unconfirmed badge, and an
 * optional next savepoint. AchievementBadgeEarnedAdapter and its helper adapters read and write
 * these classes.
 */
package app.achievement

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint

// models

data class AchievementBadgeEarnedFragment(
  val achievementBadgeStatus: AchievementBadgeStatus,
  val nextElementaryOnboardingSavepoint: ElementaryOnboardingSavepoint?
) : Fragment.Data {
  data class AchievementBadgeStatus(
    val latestUnconfirmedAchievedBadge: LatestUnconfirmedAchievedBadge?
  )

  data class LatestUnconfirmedAchievedBadge(
    val latestUnconfirmedAchievedBadgeFragment: AchievementBadge
  )
}
