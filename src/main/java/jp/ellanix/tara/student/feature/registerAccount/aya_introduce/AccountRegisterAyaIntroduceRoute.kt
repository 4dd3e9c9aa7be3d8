/*
 * Serializable route object with no arguments that identifies the Aya introduce activity
 * destination.
 */
package jp.ellanix.tara.student.feature.registerAccount.aya_introduce

import kotlinx.serialization.Serializable

@Serializable
internal object AccountRegisterAyaIntroduceRoute
