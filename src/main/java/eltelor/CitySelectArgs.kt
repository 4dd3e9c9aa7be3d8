package eltelor

import androidx.lifecycle.SavedStateHandle

internal class CitySelectArgs(val prefectureCode: String) {

  /**
   * Throws if the navigation argument is absent from the saved state.
   */
  constructor(savedStateHandle: SavedStateHandle) : this(
      checkNotNull(savedStateHandle[ARG_PREFECTURE_CODE])
  )
}
