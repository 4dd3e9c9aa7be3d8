/*
 * No-argument callback that always requests navigation to the Top destination through the supplied
 * navigator.
 */
package jp.ellanix.tara.elementary.feature.home

import jp.ellanix.tara.student.navigation.LandenixDestination

internal class NavigateToTopAction(
    private val onNavigate: (LandenixDestination) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(LandenixDestination.Top)
    }
}
