/*
 * Callback that dismisses the achievement badge tooltip, acting on the header view model rather
 * than the home view model.
 */
package jp.ellanix.tara.elementary.feature.home

import feature.home.header.HeaderViewModel

internal class DismissAchievementBadgeTooltipAction(
    private val target: HeaderViewModel,
) : () -> Unit {
    override fun invoke() {
        target.dismissAchievementBadgeTooltip()
    }
}
