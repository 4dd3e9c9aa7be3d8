/*
 * Backs a delegated property with both a SavedStateHandle entry and a Compose state, so reads
 * trigger recomposition and written values go into saved state.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Mirrors a SavedStateHandle entry in a Compose state, starting from the saved value if present.
class SavedStateDelegate<T>(
    private val key: String,
    defaultValue: T,
    private val savedStateHandle: SavedStateHandle
) : ReadWriteProperty<Any, T> {

    /**
     * A stored null also falls back to the default, because ?: cannot tell a missing key from a
     * saved null.
     */
    private val state = mutableStateOf(
        savedStateHandle.get<T>(key) ?: defaultValue
    )

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        return state.value
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T
    ) {
        // Each write goes to both stores, but the handle is only read at construction, so later
        // reads come from state.
        savedStateHandle.set(key, value)
        state.value = value
    }
}
