package jp.ellanix.tara.original.common.designSystem.token

/**
 * Colours of the circular topic progress (written from its callers): the track and the part done.
 */
object ProgressColors {
    /**
     * color5 is the track; indicator (color17) is the part done. Both getters read the palette on
     * every access.
     */
    val background get() = ColorPalette.color5()
    val indicator get() = ColorPalette.color17()
}
