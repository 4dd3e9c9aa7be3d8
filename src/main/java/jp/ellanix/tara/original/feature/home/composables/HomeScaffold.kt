/*
 * Wraps JuniorHighScaffold so a floating action stays pinned at the bottom center above the screen
 * content. The caller's topBar goes straight to the scaffold, and both the content and the action
 * sit inside a Box padded by the values the scaffold passes in.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import app.elbetia.JuniorHighScaffold

@Composable
fun HomeScaffold(
    topBar: @Composable () -> Unit,
    bottomFloatingAction: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    JuniorHighScaffold(
        modifier = modifier,
        topBar = topBar,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // Content is emitted before the action, and later Box children draw on top, so the
                // action overlays the content instead of taking space from it.
                content()
                // Bottom-center alignment plus 16 dp bottom padding keeps the action just above
                // the padded area's lower edge, whatever size the content is.
                Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Spacing.SIZE_16.dp)) {
                    bottomFloatingAction()
                }
            }
        },
    )
}
