/*
 * Provides phone and tablet entry points for the weekly usage graph. Both pass the same fragment
 * and modifier to WeeklyUsageGraph and differ only in the isSmall flag, which is true for Phone
 * and false for Tablet.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elementary.report.WeeklyUsageFragment

object WeeklyUsage {
    @Composable
    fun Phone(
        fragment: WeeklyUsageFragment,
        modifier: Modifier = Modifier
    ) {
        WeeklyUsageGraph(
            modifier = modifier,
            fragment = fragment,
            isSmall = true
        )
    }

    @Composable
    fun Tablet(
        fragment: WeeklyUsageFragment,
        modifier: Modifier = Modifier
    ) {
        WeeklyUsageGraph(
            modifier = modifier,
            fragment = fragment,
            isSmall = false
        )
    }
}
