/*
 * Serializable value holding one required courseCode string, stored without any validation.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CourseDetailRoute(
    val courseCode: String
)
