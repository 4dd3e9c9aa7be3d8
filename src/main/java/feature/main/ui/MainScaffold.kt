package feature.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Layout of the main screen (written from MainActivity): the tab content above the tab bar, the overlay over both. */
@Composable
fun MainScaffold(
    tabBar: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the content all the height the tab bar leaves.
            Box(Modifier.weight(1f)) { content() }
            tabBar()
        }
        // Drawn last, so it sits above both the content and the tab bar.
        overlay()
    }
}
