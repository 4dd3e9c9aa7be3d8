/*
 * Sends button-tap analytics events for the AlnoVioGalsaFenActivity screen through
 * AnalyticsLogger, one method per button, tagging each with the subject and sharing no state
 * between calls.
 */
package app.analytics.alnovio

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.AlnoVioGalsaFenActivity

/** A logger for page range setting */
object GalsaFenLogger {
  /**
   * Tags the event with the SubjectCode constant's name, so renaming a constant changes the logged
   * subject value.
   */
  fun logClose(subjectCode: SubjectCode) {
    AnalyticsLogger.logScreenComponentEvent(
      screenInfo = AlnoVioGalsaFenActivity.screenName,
      firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
      suffix = "close",
      extraParams = listOf(FirebaseAnalyticsParam.SUBJECT.to(subjectCode.name)),
    )
  }

  /**
   * Logs alnoVioId unchanged under the REGULAR_EXAM_ID key, next to the subject, so this event
   * carries one more parameter than the close event.
   */
  fun logRegister(subjectCode: SubjectCode, alnoVioId: String) {
    AnalyticsLogger.logScreenComponentEvent(
      screenInfo = AlnoVioGalsaFenActivity.screenName,
      firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
      suffix = "register",
      extraParams = listOf(
        FirebaseAnalyticsParam.SUBJECT.to(subjectCode.name),
        FirebaseAnalyticsParam.REGULAR_EXAM_ID.to(alnoVioId),
      ),
    )
  }
}
