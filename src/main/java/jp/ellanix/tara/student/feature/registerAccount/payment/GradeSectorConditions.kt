package jp.ellanix.tara.student.feature.registerAccount.payment

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

/**
 * Which grade sectors the payment step's non-paying-user layout speaks to. A grade sector is the school sector a
 * registration's grade leads to, numbered as ScreenKindEnum orders the sectors (AccountRegisterPaymentContentForElementaryNonPayingUser
 * passes the screen kind's ordinal); the layout is the elementary one, so the elementary sector is the eligible one.
 */
object GradeSectorConditions {
    /**
     * Compares against the enum's position, so reordering ScreenKindEnum's entries changes which
     * ids pass.
     */
    fun isEligible(gradeSectorId: Int): Boolean = gradeSectorId == ScreenKindEnum.elementary.ordinal
}
