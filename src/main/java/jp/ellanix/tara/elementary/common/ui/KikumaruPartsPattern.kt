/*
 * Holds the single Kikumaru parts pattern and its resource id.
 */
package jp.ellanix.tara.elementary.common.ui

import resources.StringResourceIdsExtra

enum class KikumaruPartsPattern(
    val patternRes: Int,
) {
    PATTERN_2_1_4(StringResourceIdsExtra.background_characters_kikumaru_parts_2_1_4),
}
