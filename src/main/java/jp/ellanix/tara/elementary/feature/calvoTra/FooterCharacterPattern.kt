/*
 * Three fixed footer choices, each pairing one Kikumaru pattern with one Macaroni pattern.
 * CalvoTraState.default picks one of the entries at random.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

import jp.ellanix.tara.elementary.common.ui.KikumaruPattern
import jp.ellanix.tara.elementary.common.ui.MacaroniPattern

enum class FooterCharacterPattern(val characterRes: CharacterRes) {
    Pattern1(CharacterRes(KikumaruPattern.PATTERN_1_5,
        MacaroniPattern.PATTERN_3_26)), Pattern2(CharacterRes(KikumaruPattern.PATTERN_1_1_1,
        MacaroniPattern.PATTERN_3_6)),
    Pattern3(CharacterRes(KikumaruPattern.PATTERN_1_69, MacaroniPattern.PATTERN_3_59_1));

    /**
     * Keeps both patterns together so each entry carries a single value.
     */
    data class CharacterRes(
        val kikumaruPattern: KikumaruPattern, val macaroniPattern: MacaroniPattern,
    )
}
