/*
 * A callable object that, when invoked, sends the MISSION_ALL_COMPLETE event through the imported
 * Karte tracking function.
 */
package missionList.composables

import tracking.KarteTracker.track as sendKarteEvent
import jp.ellanix.tara.core.logger.KarteEvent

/**
 * 課題記録の全て完了の時に送信するカルテログ
 */
internal object MissionAllCompleteKarteLogger : () -> Unit {
  override fun invoke() {
    send()
  }

  private fun send() {
    sendKarteEvent(KarteEvent.MISSION_ALL_COMPLETE)
  }
}
