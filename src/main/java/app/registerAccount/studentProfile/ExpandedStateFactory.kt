/*
 * Creates a fresh Compose boolean state starting false, used to remember expansion.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandedStateFactory : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
