/*
 * Keeps one stored composable drawing the Material MoreVert icon tinted by StatusColors.tint();
 * its contentDescription is null, so accessibility services treat it as decorative.
 */
package app.coursedetail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import jp.ellanix.tara.original.common.designSystem.token.StatusColors

object ToolbarMenuComposables {
    internal val toolbarMenuLambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            tint = StatusColors.tint(),
        )
    }
}
