/*
 * Serializable result holding a single boolean success flag for a logout.
 */
package jp.ellanix.tara.core.schema.tara

import kotlinx.serialization.Serializable

@Serializable
public data class LogoutResult(val success: Boolean)
