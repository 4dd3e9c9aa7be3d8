/*
 * Lists three Sasakuma patterns, each using the resource id with the same number suffix; ordinals
 * follow declaration order, not numeric order.
 */
package jp.ellanix.tara.elementary.common.ui

import resources.StringResourceIdsExtra

enum class SasakumaPattern(
    val patternRes: Int,
) {
    PATTERN_5_27(StringResourceIdsExtra.background_characters_sasakuma_5_27),
    PATTERN_5_25(StringResourceIdsExtra.background_characters_sasakuma_5_25),
    PATTERN_5_2_2(StringResourceIdsExtra.background_characters_sasakuma_5_2_2),
}
