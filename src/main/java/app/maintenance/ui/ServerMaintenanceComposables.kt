/*
 * Supplies the maintenance screen's top bar as one stored lambda that calls AppBar.logoAppBar with
 * JuniorHighLogo.Logo.
 */
package app.maintenance.ui

import androidx.compose.runtime.Composable
import app.appbar.AppBar
import jp.ellanix.tara.original.common.designSystem.JuniorHighLogo

/**
 * サーバーメンテナンス中画面のUI定数
 */
object ServerMaintenanceComposables {
    val logoLambda: @Composable (() -> Unit) = {
        AppBar.logoAppBar(
            JuniorHighLogo.Logo
        )
    }
}
