/*
 * Serializable singleton with no fields; as a data object, its toString is its name.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data object SubjectGalleryRoute
