/*
 * Reads the required prefecture code from SavedStateHandle, and throws IllegalStateException when
 * that argument is absent.
 */
package eltelor

import androidx.lifecycle.SavedStateHandle

internal class CitySelectArgs(val prefectureCode: String) {

  constructor(savedStateHandle: SavedStateHandle) : this(
      checkNotNull(savedStateHandle.get<String>(ARG_PREFECTURE_CODE))
  )
}
