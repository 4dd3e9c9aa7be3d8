/*
 * Pairs a snowflake drawable resource with its SnowSize.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

data class Snow(
    val drawableRes: Int,
    val size: SnowSize
)
