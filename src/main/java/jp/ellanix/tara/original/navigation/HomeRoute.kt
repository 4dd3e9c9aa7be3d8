/*
 * Serializable singleton with no fields, so every reference is the same value.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data object HomeRoute
