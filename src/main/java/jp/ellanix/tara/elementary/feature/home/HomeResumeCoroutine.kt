/*
 * Suspending function that plays the home sound through HomeSoundPlayer.
 */
package jp.ellanix.tara.elementary.feature.home

import sound.HomeSoundPlayer

suspend fun homeResumeCoroutine() {
    HomeSoundPlayer.play()
}
