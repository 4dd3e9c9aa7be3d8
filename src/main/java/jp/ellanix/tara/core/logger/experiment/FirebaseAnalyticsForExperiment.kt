/*
 * Holds the values logExperiment sends: numeric ids, action strings and the variant. toVariant
 * maps true to B and false to A.
 */
package jp.ellanix.tara.core.logger.experiment

object FirebaseAnalyticsForExperiment {
    enum class LogId(val value: Long) {
        ACHIEVEMENT_BADGE(37),
        FORCE_TRANSITION_TO_LANDENIX(39)
    }

    enum class LogAction(val value: String) {
        VIEW("view"), CLICK("click")
    }

    enum class LogVariant { A, B }

    fun toVariant(isVariantB: Boolean): LogVariant = if (isVariantB) LogVariant.B else LogVariant.A
}
