/*
 * Holds one shared composable that draws a compact app bar titled with the schoolbook-select
 * string resource.
 */
package app.schoolbook

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.appbar.AppBar
import app.resources.ResourceIds

object SchoolbookSelectSingletons {
    val schoolbookSelectContent: @Composable () -> Unit = {
        AppBar.compactAppBar(stringResource(ResourceIds.schoolbook_select_title))
    }
}
