// Stand-in for the minified compose-ui name `P0.v_2` read by the kit's and home's semantics
// blocks: `a(receiver, flag)` sets testTagsAsResourceId (its readable twin in the elementary home
// sets the same property); hands on to the real library.
package P0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object v_2 {
    @OptIn(ExperimentalComposeUiApi::class)
    fun a(receiver: SemanticsPropertyReceiver, value: Boolean) {
        receiver.testTagsAsResourceId = value
    }
}
