/*
 * Hosts AlnoVioScheduleListFragment inside Compose. The close-button and auto-scheduled flags go
 * in as fragment arguments, and the back callback is handed to the fragment instance through
 * onUpdate.
 */
package examschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment

@Composable
fun ComposeAlnoVioScheduleListFragment(
  showCloseButton: Boolean,
  autoScheduled: Boolean,
  onBackClick: () -> Unit,
) {
  AndroidFragment<AlnoVioScheduleListFragment>(
    modifier = Modifier,
    arguments = bundleOf(
      "args_show_close_button" to showCloseButton,
      "args_auto_scheduled" to autoScheduled
    ),
    onUpdate = remember(onBackClick) {
      {
        // The update lambda is keyed on onBackClick, so it is replaced only when the callback
        // changes. It fills the fragment's lateinit field before any back action can read it.
        it.onBackClick = onBackClick
      }
    }
  )
}
