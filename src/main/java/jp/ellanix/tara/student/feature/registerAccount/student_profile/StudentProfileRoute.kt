/*
 * Serializable route object with no arguments that identifies the student profile destination.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import kotlinx.serialization.Serializable

@Serializable internal data object StudentProfileRoute
