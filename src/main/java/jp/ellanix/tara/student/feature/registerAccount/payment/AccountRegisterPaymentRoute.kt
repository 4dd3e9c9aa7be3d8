/*
 * Serializable navigation route to the payment screen, carrying one ScreenKindEnum argument.
 */
package jp.ellanix.tara.student.feature.registerAccount.payment

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import kotlinx.serialization.Serializable

@Serializable
data class AccountRegisterPaymentRoute(
    val screenKindEnum: ScreenKindEnum,
)
