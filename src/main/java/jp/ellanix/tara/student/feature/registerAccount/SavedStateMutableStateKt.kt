package jp.ellanix.tara.student.feature.registerAccount

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.PropertyDelegateProvider

// Uses the delegated property's name as the key in the handle.
fun SavedStateHandle.asMutableState(
    defaultValue: Any?
) = PropertyDelegateProvider<Any, SavedStateDelegate> { _, property ->
    SavedStateDelegate(
        key = property.name,
        defaultValue = defaultValue,
        savedStateHandle = this
    )
}
