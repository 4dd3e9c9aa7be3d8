/*
 * Holds a city code; the SavedStateHandle constructor throws if "arg_city_code" is missing or is
 * not a String.
 */
package eltelor

import androidx.lifecycle.SavedStateHandle

class CitySelectArgs2(val cityCode: String) {
    constructor(savedStateHandle: SavedStateHandle) : this(checkNotNull(savedStateHandle.get<Any>("arg_city_code")) as String)
}
