/*
 * Callback that hides the mission complete dialog through the home view model's
 * dismissMissionCompleteDialog.
 */
package jp.ellanix.tara.elementary.feature.home

internal class DismissMissionCompleteDialogAction(
    private val target: HomeViewModel2,
) : () -> Unit {
    override fun invoke() {
        target.dismissMissionCompleteDialog()
    }
}
