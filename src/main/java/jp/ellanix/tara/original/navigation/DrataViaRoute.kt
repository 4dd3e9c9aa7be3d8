/*
 * Serializable pairing of a DrataViaTabStatus value with a Boolean showCloseButton flag.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DrataViaRoute(
    val drataViaTabStatus: DrataViaTabStatus,
    val showCloseButton: Boolean,
)
