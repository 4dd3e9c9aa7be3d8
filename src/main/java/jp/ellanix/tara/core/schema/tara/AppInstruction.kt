/*
 * Serializable payload whose one boolean field tells whether an update should happen.
 */
package jp.ellanix.tara.core.schema.tara

import kotlinx.serialization.Serializable

@Serializable
public data class AppInstruction(
    val shouldUpdate: Boolean
)
