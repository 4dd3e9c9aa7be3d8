/*
 * Holds empty composable lambdas used as AccountFormLayout's default extra and footer slots.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable

internal object AccountFormSingletons {
    val previewFirst: @Composable () -> Unit = {}
    val previewSecond: @Composable () -> Unit = {}
}
