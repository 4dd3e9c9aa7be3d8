/*
 * Decides whether to show the guide popup. It reads the stored do-not-show-again flag once,
 * defaulting to false. It returns a LandenixGuide carrying forceTransitionToLandenix only when
 * that flag is unset and remainingCount is above zero.
 */
package jp.ellanix.tara.original.feature.home.popup

import homepopup.PopupSource
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.first

/**
 * サプモンガイドポップアップ
 */
class LandenixGuidePopupSource(
    private val remainingCount: Int?,
    private val preferencesStore: UserPreferencesRepository,
    private val forceTransitionToLandenix: Boolean
) : PopupSource {
    override suspend fun popup(): HomePopup? {
        val prefKey = PrefKey.JuniorHighDoNotShowAgainLandenixGuideDialogKey
        val doNotShowAgain = preferencesStore.observe(prefKey, false).first()

        // A null or zero remainingCount yields no popup.
        if (remainingCount != null && remainingCount > 0 && !doNotShowAgain) {
            return HomePopup.LandenixGuide(forceTransitionToLandenix)
        }

        return null
    }
}
