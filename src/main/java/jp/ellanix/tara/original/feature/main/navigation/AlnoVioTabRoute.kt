/*
 * Fieldless serializable object, so each use refers to the same value.
 */
package jp.ellanix.tara.original.feature.main.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AlnoVioTabRoute
