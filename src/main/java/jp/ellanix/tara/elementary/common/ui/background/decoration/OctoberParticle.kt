package jp.ellanix.tara.elementary.common.ui.background.decoration

/**
 * Written from its one caller (OctoberDecoration): one still image of the October decoration and
 * where it sits, as fractions (0 to 1) of the box's width and height.
 */
data class OctoberParticle(
    val drawableRes: Int,
    val relativePositionX: Float,
    val relativePositionY: Float,
)
