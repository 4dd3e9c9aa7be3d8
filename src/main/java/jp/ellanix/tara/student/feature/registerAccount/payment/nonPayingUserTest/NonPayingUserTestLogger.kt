package jp.ellanix.tara.student.feature.registerAccount.payment.nonPayingUserTest

import analytics.ScreenInfo
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

// Analytics of the payment step's non-paying-user test (named by ColumnContent and AccountRegisterPaymentScreen; the
// first commit does not hold them): button events of the payment screen, logged through AnalyticsLogger like the
// screen's other buttons.
private val screen = ScreenInfo("account-register-payment")

/**
 * These event names are analytics keys. Renaming one starts a new event series instead of
 * continuing the old one, and all of them share the payment screen's ScreenInfo.
 */
internal object NonPayingUserTestLogger {
    object Events {
        fun logNextForTrial() =
            AnalyticsLogger.logScreenComponentEvent(screen, FirebaseAnalyticsComponent.BUTTON, "next-for-trial")

        fun logBasicCourseTop() =
            AnalyticsLogger.logScreenComponentEvent(screen, FirebaseAnalyticsComponent.BUTTON, "basic-course")

        /** The in-app purchase area found no billing in the store. */
        fun logBillingUnavailableError() =
            AnalyticsLogger.logScreenComponentEvent(screen, FirebaseAnalyticsComponent.CARD, "billing-unavailable")
    }
}

/**
 * Logged under the same payment screen as the events above.
 */
internal object NonPayingUserTestHelper {
    object Logger {
        fun logErrorRetry() =
            AnalyticsLogger.logScreenComponentEvent(screen, FirebaseAnalyticsComponent.BUTTON, "error-retry")
    }
}
