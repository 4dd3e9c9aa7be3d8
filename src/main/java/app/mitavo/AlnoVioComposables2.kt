/*
 * Embeds the fragment in a composition and feeds its lateinit navigation callbacks from this
 * function's parameters.
 */
package app.mitavo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

/**
 * Hosts AlnoVioFragment inside Compose and keeps its navigation callbacks current on each
 * recomposition.
 */
@Composable
fun ComposeAlnoVioFragment(
    showCloseButton: Boolean,
    onNavigateToCheckAlnoVioSchedule: () -> Unit,
    onNavigateToAlnoVioScheduleWithAutoScheduled: () -> Unit,
    onNavigateToCourseDetail: (courseId: String) -> Unit,
    onCloseClick: () -> Unit
) {
    // onUpdate runs after the fragment is created and again on recomposition. The four lambdas are
    // re-assigned there, so the fragment always invokes the latest ones rather than stale
    // captures, and they are set before its UI can fire any of them.
    AndroidFragment<AlnoVioFragment>(
        modifier = Modifier,
        fragmentState = rememberFragmentState(),
        arguments = bundleOf("arg_show_close_button" to showCloseButton),
        onUpdate = {
            it.apply {
                this.onNavigateToCheckAlnoVioSchedule = onNavigateToCheckAlnoVioSchedule
                this.onNavigateToAlnoVioScheduleWithAutoScheduled =
                    onNavigateToAlnoVioScheduleWithAutoScheduled
                this.onNavigateToCourseDetail = onNavigateToCourseDetail
                this.onCloseClick = onCloseClick
            }
        }
    )
}
