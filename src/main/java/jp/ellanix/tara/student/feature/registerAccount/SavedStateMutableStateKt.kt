package jp.ellanix.tara.student.feature.registerAccount

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.PropertyDelegateProvider

// Uses the delegated property's name as the key in the handle.
fun <T> SavedStateHandle.asMutableState(
    initialValue: T
) = PropertyDelegateProvider<Any, SavedStateDelegate<T>> { _, property ->
    SavedStateDelegate(
        key = property.name,
        defaultValue = initialValue,
        savedStateHandle = this
    )
}
