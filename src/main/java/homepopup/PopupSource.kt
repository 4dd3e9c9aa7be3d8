package homepopup

import jp.ellanix.tara.original.feature.home.popup.HomePopup

/** One kind of home popup, asked in turn whether it should show (written from its three implementations). */
interface PopupSource {
    /**
     * Null means this source has nothing to show right now.
     */
    suspend fun popup(): HomePopup?
}
