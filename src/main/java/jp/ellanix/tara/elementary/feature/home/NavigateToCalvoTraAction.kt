/*
 * Callback that asks the home view model to navigate to CalvoTra.
 */
package jp.ellanix.tara.elementary.feature.home

internal class NavigateToCalvoTraAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.navigateToCalvoTra()
    }
}
