package karte.banner

/**
 * A KARTE-variable banner (written from its two implementations and BannerValidator): shown only
 * when its variables are available; its opening is tracked once it is shown.
 */
interface KarteBannerVariable {
    val available: Boolean

    fun trackOpen()
}
