/*
 * Callback that closes the mission pager navigation bubble via the home view model's dismissal
 * handler.
 */
package jp.ellanix.tara.elementary.feature.home

internal class DismissMissionPagerBubbleAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.onDismissMissionPagerNavigationBubble()
    }
}
