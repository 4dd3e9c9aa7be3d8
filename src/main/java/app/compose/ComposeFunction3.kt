package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content slot of a dialog body, run inside the body's Column (written from its callers).
 */
typealias ComposeFunction3 = @Composable ColumnScope.() -> Unit
