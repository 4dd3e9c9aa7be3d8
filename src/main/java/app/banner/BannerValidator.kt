/*
 * Keeps only the available banners, calls trackOpen on each one, and returns them.
 */
package app.banner

import app.logging.Logger
import karte.banner.KarteBannerVariable as Banner

class BannerValidator {

    fun validBanners(karteBanners: List<Banner>): List<Banner>? {
        val validBanners = mutableListOf<Banner>().apply {
            for (banner in karteBanners) {
                if (banner.available) add(banner)
            }
        }
        // 各バナーに対して、prepareを実行
        validBanners.forEach {
            it.trackOpen()
        }
        // No available banners, including an empty input, is reported to Logger and yields null
        // instead of an empty list.
        if (validBanners.isEmpty()) {
            Logger.report(IllegalStateException("banners are not valid or empty."))
            return null
        }
        return validBanners
    }
}
