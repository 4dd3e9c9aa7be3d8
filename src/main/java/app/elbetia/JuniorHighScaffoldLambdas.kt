package app.elbetia

import androidx.compose.runtime.Composable

// Default (empty) slot contents used by JuniorHighScaffold.
internal object JuniorHighScaffoldLambdas {
    /**
     * Empty top bar, so a screen that passes nothing shows no bar and no extra top padding.
     */
    val juniorHighScaffoldLambda1: @Composable () -> Unit = {}
    val juniorHighScaffoldLambda2: @Composable () -> Unit = {}
}
