/*
 * Hosts DradeZoFragment in Compose with empty arguments and passes the two navigation callbacks
 * into the fragment instance.
 */
package dradeZo

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment

@Composable
fun ComposeDradeZoFragment(
    onNavigateToCourseDetail: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    AndroidFragment<DradeZoFragment>(
        modifier = Modifier,
        arguments = Bundle.EMPTY
    ) {
        // These assignments fill the fragment's lateinit callbacks before any click uses them.
        it.onNavigateToCourseDetail = onNavigateToCourseDetail
        it.onBackClick = onBackClick
    }
}
