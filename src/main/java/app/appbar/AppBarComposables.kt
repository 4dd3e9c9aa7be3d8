/*
 * Holds reusable composable lambdas with a RowScope receiver, meant as app bar content. Three of
 * them emit nothing, and two emit the same pair of icon menu items.
 */
package app.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

/**
 * AppBar で使う Composable ラムダ
 */
object AppBarComposables {
    val lambda1: @Composable (RowScope.() -> Unit) = {}
    val lambda2: @Composable (RowScope.() -> Unit) = {}
    val lambda3: @Composable (RowScope.() -> Unit) = {}
    /**
     * The order of the two menuItem calls sets their order in the row: news first, then
     * account_outlined, each with an empty trailing lambda.
     */
    val lambda4: @Composable (RowScope.() -> Unit) = {
        menuItem(
            JuniorHighIcon.news
        ) { }
        menuItem(
            JuniorHighIcon.account_outlined
        ) { }
    }
    val lambda5: @Composable (RowScope.() -> Unit) = {
        menuItem(
            JuniorHighIcon.news
        ) { }
        menuItem(
            JuniorHighIcon.account_outlined
        ) { }
    }
}
