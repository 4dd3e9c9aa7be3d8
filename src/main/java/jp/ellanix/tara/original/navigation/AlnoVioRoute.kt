/*
 * Serializable value holding one required Boolean, showCloseButton, with no default.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AlnoVioRoute(
    val showCloseButton: Boolean
)
