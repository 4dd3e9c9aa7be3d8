/*
 * Lists three Macaroni patterns, each using the resource id with the same number suffix; ordinals
 * follow declaration order, not numeric order.
 */
package jp.ellanix.tara.elementary.common.ui

import resources.StringResourceIdsExtra

enum class MacaroniPattern(
    val patternRes: Int,
) {
    PATTERN_3_26(StringResourceIdsExtra.background_characters_macaroni_3_26),
    PATTERN_3_6(StringResourceIdsExtra.background_characters_macaroni_3_6),
    PATTERN_3_59_1(StringResourceIdsExtra.background_characters_macaroni_3_59_1),
}
