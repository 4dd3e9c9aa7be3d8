/*
 * Serializable value holding one required Boolean, showBackButton, with no default.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DradeZoRoute(
    val showBackButton: Boolean,
)
