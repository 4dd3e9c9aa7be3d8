/*
 * Sends three kinds of analytics events (learning screen shown, text download and learning
 * suspension) by pairing parameter keys with values and passing them, with an event constant, to
 * logEventWithParams. It also maps PdfType values to strings. The functions keep no state and can
 * be called in any order.
 */
package app.analytics

import jp.ellanix.tara.core.apolloSchema.type.PdfType
import jp.ellanix.tara.core.logger.FirebaseAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.core.logger.AnalyticsLogger.logEventWithParams
import analytics.ScreenInfo

object AnalyticsLogger {
  // [閲覧] 学習画面の表示
  fun logLearningShown(
    topicCode: String?,
    lessonCode: String?,
    screenInfo: ScreenInfo?,
    lessonSessionId: String,
    learningReferrer: LearningReferrer,
  ) {
    // Null topic, lesson and screen values are sent as empty strings, so all five parameters are
    // always present in this event.
    logEventWithParams(
      FirebaseAnalyticsEvent.LEARNING_SHOWN,
      listOf(
        FirebaseAnalyticsParam.TOPIC_CODE to (topicCode ?: ""),
        FirebaseAnalyticsParam.LESSON_CODE to (lessonCode ?: ""),
        FirebaseAnalyticsParam.SCREEN_REFERRER to (screenInfo?.value ?: ""),
        FirebaseAnalyticsParam.LESSON_SESSION_ID to lessonSessionId,
        FirebaseAnalyticsParam.LEARNING_REFERRER to learningReferrer.value
      )
    )
  }

  // [閲覧] テキストファイルをダウンロード
  fun logTextDownload(
    pdfType: PdfType,
    fileName: String?,
    screenInfo: ScreenInfo,
    lessonSessionId: String?,
  ) {
    // listOfNotNull drops a pair only when fileName or lessonSessionId is null, so those
    // parameters are left out entirely rather than sent empty; type and screen are always sent.
    logEventWithParams(
      FirebaseAnalyticsEvent.TEXT_DOWNLOAD,
      listOfNotNull(
        FirebaseAnalyticsParam.DOWNLOAD_TYPE to pdfType.rawValue,
        fileName?.let { FirebaseAnalyticsParam.DOWNLOAD_FILENAME to it },
        FirebaseAnalyticsParam.DOWNLOAD_SCREEN to screenInfo.value,
        lessonSessionId?.let { FirebaseAnalyticsParam.LESSON_SESSION_ID to it },
      )
    )
  }

  // PdfType をログ送信用の文字列に変換
  fun PdfType.toAnalyticsValue() = when(this) {
    // Only these five cases get their own string (for example, ANSWER_SHEET gives "answer-sheet");
    // any other value falls through to "unknown".
    PdfType.TEXT -> "text"
    PdfType.ANSWER -> "answer"
    PdfType.REVISION -> "revision"
    PdfType.ANSWER_TEXT -> "answer-text"
    PdfType.ANSWER_SHEET -> "answer-sheet"
    else -> "unknown"
  }

  // [アクション] 学習中断の操作ログ
  fun logSuspendLearning(action: String, lessonSessionId: String) {
    logEventWithParams(
      FirebaseAnalyticsEvent.SUSPEND_LEARNING,
      listOf(
        FirebaseAnalyticsParam.SUSPEND_LEARNING_ACTION to action,
        FirebaseAnalyticsParam.LESSON_SESSION_ID to lessonSessionId,
      ),
    )
  }
}
