/*
 * A stateless function object that calls only the callbacks' tapRetry handler, usable wherever a
 * (Callbacks) -> Unit is expected.
 */
package jp.ellanix.tara.original.feature.home.composables

import jp.ellanix.tara.original.feature.home.composables.HomeBottomTableCell.Callbacks as HomeBottomTableCellCallbacks

internal object HomeBottomTableCellFourthAction : Function1<HomeBottomTableCellCallbacks, Unit> {
    override fun invoke(callbacks: HomeBottomTableCellCallbacks) {
        callbacks.tapRetry()
    }
}
