/*
 * Wraps a throwable, as its cause, with title and message string resources.
 */
package billing

import androidx.annotation.StringRes

data class IABError(
    val throwable: Throwable,
    @StringRes val errorTitleRes: Int,
    @StringRes val errorMessageRes: Int
) : Exception(throwable)
