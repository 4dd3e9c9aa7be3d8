package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.annotation.DrawableRes

/**
 * The size category is kept apart from the drawable, so one image can be drawn at different sizes.
 */
internal data class Leaf(
    @DrawableRes val drawableRes: Int,
    val size: LeafSize
)
