package scaffold

import androidx.compose.runtime.Composable

/** Shows the given content in place. */
@Composable
fun ScaffoldContent(content: @Composable () -> Unit) = content()
