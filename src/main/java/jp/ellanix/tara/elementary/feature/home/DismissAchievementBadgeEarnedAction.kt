/*
 * Callback that closes the achievement badge earned notice through the home view model's dismissal
 * handler.
 */
package jp.ellanix.tara.elementary.feature.home

internal class DismissAchievementBadgeEarnedAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.onDismissAchievementBadgeEarned()
    }
}
