/*
 * Holds the school-confirm route arguments, read from a SavedStateHandle. Prefecture and city are
 * required, while school and schoolCode may be null.
 */
package feature.school

import androidx.lifecycle.SavedStateHandle

internal class ElteLorArgs(
    val prefecture: String,
    val city: String,
    val school: String?,
    val schoolCode: String?,
) {
  /**
   * If prefecture or city is missing, checkNotNull throws. The casts also fail on any value that
   * is not a String.
   */
  constructor(
      savedStateHandle: SavedStateHandle,
  ) : this(
      checkNotNull(savedStateHandle.get<Any>("prefecture")) as String,
      checkNotNull(savedStateHandle.get<Any>("city")) as String,
      savedStateHandle["school"] as String?,
      savedStateHandle["schoolCode"] as String?,
  )
}
