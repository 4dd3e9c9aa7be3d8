/*
 * Presents an image and url tracker variable pair as a banner. Each open and click is logged, then
 * both variables are passed to KarteTracker, image first.
 */
package karte.banner

import app.logging.Logger
import jp.ellanix.tara.core.karte.KarteImageBannerKeys
import karte.tracker.KarteTracker

data class KarteVariableForImageBanner(private val karteImageBannerKeys: KarteImageBannerKeys) : KarteBannerVariable {
    private val dataVariable get() = KarteTracker[karteImageBannerKeys.url]
    private val keyVariable get() = KarteTracker[karteImageBannerKeys.image]
    /**
     * Empty when the variable has no value, because the default is "".
     */
    val dataValue: String get() = dataVariable.getValue("")
    val keyValue: String get() = keyVariable.getValue("")

    /**
     * Unlike the text banner, both values must be non-empty; an image whose url is empty counts as
     * unavailable.
     */
    override val available: Boolean
        get() = keyValue.isNotEmpty() && dataValue.isNotEmpty()

    fun trackClick() {
        Logger.i("karte trackClick [${karteImageBannerKeys.image}, ${karteImageBannerKeys.url}]")
        KarteTracker.trackClick(listOf(keyVariable, dataVariable))
    }

    override fun trackOpen() {
        Logger.i("karte trackOpen [${karteImageBannerKeys.image}, ${karteImageBannerKeys.url}]")

        KarteTracker.trackOpen(listOf(keyVariable, dataVariable))
    }
}
