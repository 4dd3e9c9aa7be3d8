/*
 * Serializable route of the grade-selection destination, which is that graph's start.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import kotlinx.serialization.Serializable

@Serializable
internal object GradeSelectRoute
