/*
 * Serializable data class carrying two Boolean flags, encoded through kotlinx.serialization.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AlnoVioScheduleListRoute(
    val showCloseButton: Boolean,
    val autoScheduled: Boolean,
)
