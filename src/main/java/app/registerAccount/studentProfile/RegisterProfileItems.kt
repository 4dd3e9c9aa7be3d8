/*
 * Adds three fixed header items to a lazy list, always in the same order, from shared content.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.addProfileItems() {
    item(content = ProfileHeaderSingletons.previewFirst)
    item(content = ProfileHeaderSingletons.previewSecond)
    item(content = ProfileHeaderSingletons.previewThird)
}
