/*
 * Logs a lesson session start from a daily or weekly report screen. The screen is first mapped to
 * a DrataViaType, and the event is sent only when that mapping and a session id both exist.
 */
package app.analytics

import jp.ellanix.tara.core.logger.FirebaseAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.core.logger.DrataViaType
import jp.ellanix.tara.core.logger.AnalyticsLogger.logEventWithParams
import analytics.ScreenInfo

object DrataViaLogger {
  private fun toDrataViaType(screenInfo: ScreenInfo?) =
    when (screenInfo) {
      // Matching is by equality with the screens returned by DrataViaScreens, and any other screen
      // gives null.
      DrataViaScreens.daily() -> DrataViaType.DAILY
      DrataViaScreens.weekly() -> DrataViaType.WEEKLY
      else -> null
    }

  private fun logStartedLessonSession(
    lessonSessionId: String,
    type: DrataViaType,
  ) {
    logEventWithParams(
      FirebaseAnalyticsEvent.STARTED_LESSON_SESSION_FROM_STUDY_REPORT,
      listOf(
        FirebaseAnalyticsParam.LESSON_SESSION_ID to lessonSessionId,
        FirebaseAnalyticsParam.STUDY_REPORT_TYPE to type.value,
      ),
    )
  }

  fun logStartedFromDrataVia(screenInfo: ScreenInfo?, lessonSessionId: String?) {
    // If either value is missing, the call ends silently and no event is logged.
    val sessionId = lessonSessionId ?: return
    val type = toDrataViaType(screenInfo) ?: return
    logStartedLessonSession(sessionId, type)
  }
}
