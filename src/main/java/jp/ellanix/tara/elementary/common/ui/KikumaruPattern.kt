/*
 * Lists the Kikumaru background character patterns, each tied to the StringResourceIdsExtra id
 * whose suffix matches the constant's number groups; for example, PATTERN_1_14 uses
 * background_characters_kikumaru_1_14.
 */
package jp.ellanix.tara.elementary.common.ui

import resources.StringResourceIdsExtra

enum class KikumaruPattern(
    val patternRes: Int,
) {
    /**
     * Declaration order sets ordinal and entries order, so inserting a constant shifts the
     * ordinals of all later ones.
     */
    PATTERN_1_1_1(StringResourceIdsExtra.background_characters_kikumaru_1_1_1),
    PATTERN_1_1_2(StringResourceIdsExtra.background_characters_kikumaru_1_1_2),
    PATTERN_1_4(StringResourceIdsExtra.background_characters_kikumaru_1_4),
    PATTERN_1_5(StringResourceIdsExtra.background_characters_kikumaru_1_5),
    PATTERN_1_14(StringResourceIdsExtra.background_characters_kikumaru_1_14),
    PATTERN_1_16(StringResourceIdsExtra.background_characters_kikumaru_1_16),
    PATTERN_1_21(StringResourceIdsExtra.background_characters_kikumaru_1_21),
    PATTERN_1_23(StringResourceIdsExtra.background_characters_kikumaru_1_23),
    PATTERN_1_69(StringResourceIdsExtra.background_characters_kikumaru_1_69),
}
