/*
 * Wraps the Material 3 Scaffold so screens share the design system's background color and an
 * optional snackbar host. The bars, insets and content are passed straight through, and the
 * content receives the scaffold's padding to apply itself.
 */
package app.elbetia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors

/**
 * Both bar slots default to empty composables, so a screen can supply only its content.
 */
@Composable
fun JuniorHighScaffold(
     modifier: Modifier = Modifier,
     topBar: @Composable () -> Unit = JuniorHighScaffoldLambdas.juniorHighScaffoldLambda1,
     bottomBar: @Composable () -> Unit = JuniorHighScaffoldLambdas.juniorHighScaffoldLambda2,
     contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
     snackbarHostState: SnackbarHostState? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // The first four arguments are positional, in the order of Scaffold's modifier, topBar,
    // bottomBar and snackbarHost parameters.
    Scaffold(
        modifier,
        topBar,
        bottomBar,
        {
            // With a null state the snackbar slot renders nothing, so screens that never show
            // snackbars need no SnackbarHostState.
            if (snackbarHostState != null) {
                SnackbarHost(snackbarHostState)
            }
        },
        containerColor = SurfaceColors.background,
        contentWindowInsets = contentWindowInsets,
content = { paddingValues: PaddingValues ->

        content(paddingValues)

    } )
}
