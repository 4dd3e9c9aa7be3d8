/*
 * Lets a WebView page report lesson progress by forwarding each lesson code unchanged to one of
 * four callbacks given at construction, covering completed and mastered events for regular and
 * elementary lessons.
 */
package app.karte.support

import android.webkit.JavascriptInterface

class KarteLessonLogBridge(
    private val sendLessonCompletedKarteEvent: (String) -> Unit,
    private val sendLessonMasteredKarteEvent: (String) -> Unit,
    private val sendElementaryLessonCompletedKarteEvent: (String) -> Unit,
    private val sendElementaryLessonMasteredKarteEvent: (String) -> Unit,
) {
    /**
     * Page scripts can call only methods carrying this annotation once the bridge is added to a
     * WebView.
     */
    @JavascriptInterface
    fun sendLogLessonCompleted(lessonCode: String) = sendLessonCompletedKarteEvent(lessonCode)

    @JavascriptInterface
    fun sendLogLessonMastered(lessonCode: String) = sendLessonMasteredKarteEvent(lessonCode)

    @JavascriptInterface
    fun sendLogElementaryLessonCompleted(lessonCode: String) = sendElementaryLessonCompletedKarteEvent(lessonCode)

    @JavascriptInterface
    fun sendLogElementaryLessonMastered(lessonCode: String) = sendElementaryLessonMasteredKarteEvent(lessonCode)
}
