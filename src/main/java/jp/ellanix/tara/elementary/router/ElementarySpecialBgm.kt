/*
 * Declares special background music periods as inclusive ranges of i_2 values, each paired with an
 * ElementaryBgmSoundEffect. Entry order matters because ElementarySpecialBgmResolver takes the
 * first range that matches.
 */
package jp.ellanix.tara.elementary.router

import kotlin.ranges.ClosedRange
import se.i_2

enum class ElementarySpecialBgm(
    /**
     * 期間（その日を含む）
     */
    val dateRange: ClosedRange<i_2>,
    val effect: ElementaryBgmSoundEffect
) {
    CHRISTMAS(
        dateRange = i_2(
            ElementaryRouterIndex.year,
            12,
            1
        )..i_2(
            ElementaryRouterIndex.year,
            12,
            25
        ),
        effect = ElementaryBgmSoundEffect.CHRISTMAS
    )
}
