/*
 * Each public function sends one button event under GalsaLinActivity's screen id, differing only
 * in the suffix it passes to log.
 */
package analytics

import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.galsaLin.GalsaLinActivity

/** Button clicks of the high-school preparation screen, under its screen name. */
object GalsaLinLogger {
    fun logClickFreeTrialButton() = log("free-trial")

    fun logClickBackFooterLink() = log("back-footer-link")

    fun logClickBackTextButton() = log("back")

    /**
     * All three clicks share this path, so a new button needs only a new suffix.
     */
    private fun log(suffix: String) =
        AnalyticsLogger.logScreenComponentEvent(GalsaLinActivity.screenId, FirebaseAnalyticsComponent.BUTTON, suffix)
}
