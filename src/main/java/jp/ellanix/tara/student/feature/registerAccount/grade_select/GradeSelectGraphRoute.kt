/*
 * Serializable type-safe route that identifies the grade-selection nested graph itself.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import kotlinx.serialization.Serializable

@Serializable
internal object GradeSelectGraphRoute
