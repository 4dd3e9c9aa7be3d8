/*
 * Logs an input-box event for the verification-code field under screenName; the screen passes it
 * as the field's focus callback.
 */
package emailverification

import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

internal object VerificationCodeInputLogAction : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logScreenComponentEvent(
            screenInfo = screenName,
            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.INPUT_BOX,
            suffix = "verification-code"
        )
    }
}
