/*
 * Serializable value pairing a SubjectCode with a separate name string, both required.
 */
package jp.ellanix.tara.original.navigation

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.serialization.Serializable

@Serializable
data class CourseListRoute(
    val subjectCode: SubjectCode,
    val subjectName: String
)
