/*
 * Presents a url and text tracker variable pair as a banner. Each read looks the variables up
 * again through KarteTracker. Open and click both send the pair, text first.
 */
package karte.banner

import jp.ellanix.tara.core.karte.KarteTextBannerKeys
import karte.tracker.KarteTracker

open class KarteTextBannerVariable(private val karteTextBannerKeys: KarteTextBannerKeys) : KarteBannerVariable {
    private val dataVariable get() = KarteTracker[karteTextBannerKeys.url]
    private val keyVariable get() = KarteTracker[karteTextBannerKeys.text]

    /**
     * An empty url reads as null, so callers can tell "no link" apart from a link.
     */
    open val dataValue: String? get() = dataVariable.getValue("").ifEmpty { null }
    open val keyValue: String get() = keyVariable.getValue("")

    override val available: Boolean
        get() = keyValue.isNotEmpty()

    open fun trackClick() {
        KarteTracker.trackClick(listOf(keyVariable, dataVariable))
    }

    override fun trackOpen() {
        KarteTracker.trackOpen(listOf(keyVariable, dataVariable))
    }
}
