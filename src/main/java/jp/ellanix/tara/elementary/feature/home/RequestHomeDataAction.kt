/*
 * Callback that triggers loading of home data by calling requestHomeData on the view model.
 */
package jp.ellanix.tara.elementary.feature.home

internal class RequestHomeDataAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.requestHomeData()
    }
}
