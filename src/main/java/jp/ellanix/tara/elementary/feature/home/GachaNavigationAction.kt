/*
 * Callback that leaves for the Gacha screen and closes the Landenix coin dialog, both from a
 * single tap. It first asks the supplied navigator for the Gacha destination and only then tells
 * the view model to dismiss the dialog.
 */
package jp.ellanix.tara.elementary.feature.home

import jp.ellanix.tara.student.navigation.LandenixDestination

internal class GachaNavigationAction(
    private val onNavigate: (LandenixDestination) -> Unit,
    private val viewModel: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        onNavigate(LandenixDestination.Gacha)
        viewModel.dismissLandenixCoinDialog()
    }
}
