/*
 * Runs the notification permission, auto-schedule and guide popup sources concurrently. It gathers
 * their results into one PopupQueue, ranked by the fixed priority paired with each source.
 */
package jp.ellanix.tara.original.feature.home.popup

import homepopup.PopupSource
import app.logging.Logger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object HomePopupCollector {
    /**
     * ポップアップの判定（同時判定）
     */
    suspend fun collectPopups(
        notificationPermissionPopupSource: PopupSource,
        alnoVioAutoSchedulePopupSource: PopupSource,
        landenixGuidePopupSource: PopupSource,
    ): PopupQueue {
        val queue = PopupQueue()

        // 各ポップアップ判定を並列で実行
        coroutineScope {
            val sources = listOf(
                notificationPermissionPopupSource to HomePopup.Priority.NotificationPermission,
                alnoVioAutoSchedulePopupSource to HomePopup.Priority.AlnoVioAutoSchedule,
                landenixGuidePopupSource to HomePopup.Priority.LandenixGuide,
            )

            sources.forEach { (source, priority) ->
                launch {
                    // An exception from one source is reported and treated as no popup, so it does
                    // not fail the scope or the other launches.
                    val popup = try {
                        source.popup()
                    } catch (e: Exception) {
                        Logger.errorReporter.report(e)
                        null
                    }
                    popup?.let { queue.enqueue(it, priority) }
                }
            }
        }

        // coroutineScope suspends until every launched check finishes, so the queue returned here
        // already holds all the results.
        return queue
    }

}
