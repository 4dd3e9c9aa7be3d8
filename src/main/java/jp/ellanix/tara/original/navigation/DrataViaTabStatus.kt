/*
 * Two-value serializable enum, with @Keep guarding it against removal during code shrinking.
 */
package jp.ellanix.tara.original.navigation

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class DrataViaTabStatus {
    /**
     * kotlinx.serialization encodes entries by name, so renaming one changes the encoded form.
     */
    DAILY,
    WEEKLY,
}
