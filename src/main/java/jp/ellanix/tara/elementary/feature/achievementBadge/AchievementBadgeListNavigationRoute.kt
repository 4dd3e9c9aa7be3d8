/*
 * Type-safe navigation destination for the badge list screen; it is serializable and carries no
 * arguments.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import kotlinx.serialization.Serializable

@Serializable
internal object AchievementBadgeListNavigationRoute
