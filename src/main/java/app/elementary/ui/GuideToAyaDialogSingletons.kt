/*
 * Keeps the dialog message composable as one stored lambda that every reader reuses.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object GuideToAyaDialogSingletons {
    val dialogTextLambda: @Composable ColumnScope.() -> Unit = { with(DialogTextLambda) { invoke() } }
}
