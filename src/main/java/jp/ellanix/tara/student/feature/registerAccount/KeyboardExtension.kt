/*
 * Provides a modifier that hides the software keyboard when the modified element is tapped, with
 * no ripple or press indication.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

fun Modifier.hideKeyboardOnClickOutside(): Modifier = composed {
    val controller = LocalSoftwareKeyboardController.current

    Modifier.clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
    ) {
        // The controller is null when no keyboard controller is available, so the tap then does
        // nothing.
        controller?.hide()
    }
}
