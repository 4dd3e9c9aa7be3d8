/*
 * Defines two fixed firework sizes, each with a normal size and a smaller size, and picks between
 * them by the available width. The constructor is private, so only the small and large presets
 * exist. The capitalised aliases and the typealias let other code use the other spelling for the
 * same values.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class FireWorkSize private constructor(
    private val size: Dp,
    private val sizeForSmallDevices: Dp
) {
    // Screens up to 700dp wide get the smaller size.
    fun sizeFor(width: Dp): Dp {
        // The comparison is strict, so exactly 700dp counts as small: large gives 224dp at 700dp
        // and 296dp at 701dp.
        return if (width > 700.dp) {
            size
        } else {
            sizeForSmallDevices
        }
    }

    companion object {
        val small = FireWorkSize(
            size = 148.dp,
            sizeForSmallDevices = 112.dp
        )
        val large = FireWorkSize(
            size = 296.dp,
            sizeForSmallDevices = 224.dp
        )

        /**
         * The small and Small getters would both compile to getSmall on the JVM, so renaming this
         * one avoids the clash.
         */
        @get:JvmName("smallAlias")
        val Small: FireWorkSize
            get() = small
        @get:JvmName("largeAlias")
        val Large: FireWorkSize
            get() = large
    }
}

/** The spelling AugustDecoration uses. */
internal typealias FireworkSize = FireWorkSize
