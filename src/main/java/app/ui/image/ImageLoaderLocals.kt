/*
 * Lets composables pick an ImageLoader from a CompositionLocal, falling back to one built from
 * Q3.a_2.a and the current Context.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader

object ImageLoaderLocals {
    @Composable
    fun resolveImageLoader(local: CompositionLocal<ImageLoader?>): ImageLoader {
        return local.current ?: Q3.a_2.a(LocalContext.current)
    }

    /**
     * Returns its argument unchanged, and each call without an argument creates a fresh static
     * local whose default is null.
     */
    fun identityLocal(
        local: CompositionLocal<ImageLoader?> = staticCompositionLocalOf { null },
    ): CompositionLocal<ImageLoader?> {
        return local
    }
}
