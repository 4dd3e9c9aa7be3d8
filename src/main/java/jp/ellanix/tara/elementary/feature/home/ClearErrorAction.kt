/*
 * Callback that clears the home screen's error by calling clearError on the view model.
 */
package jp.ellanix.tara.elementary.feature.home

internal class ClearErrorAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.clearError()
    }
}
