/*
 * Decodes navigation arguments held in a SavedStateHandle, converting each stored value through
 * the NavArgumentType registered for its key.
 */
package app.navigation.args

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import navigation.NavArgumentType

class SavedStateArgDecoder(
    private val savedStateHandle: SavedStateHandle,
    private val typeMap: Map<String, @JvmSuppressWildcards NavArgumentType<*>>,
) : ArgDecoder() {
    override fun contains(key: String): Boolean {
        return key in savedStateHandle
    }

    override fun decodeValue(key: String): Any? {
        // The type reads from a Bundle, so the raw value is wrapped in a one-entry bundle under
        // the same key; a key absent from typeMap throws IllegalStateException.
        val bundle = bundleOf(key to savedStateHandle.get<Any>(key))
        val type = checkNotNull(typeMap[key]) {
            "Failed to find type for $key when decoding $savedStateHandle"
        }
        return type.get(bundle, key)
    }
}
