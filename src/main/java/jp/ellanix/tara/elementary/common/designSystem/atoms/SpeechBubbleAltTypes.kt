package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.StringResourceIdsExtra

/**
 * The types SpeechBubbleAlt's callers name as SpeechBubbleAlt.Direction, .TextAlign and .Size
 * (Direction is the decompiled top-level `SpeechBubbleAlt$Direction`, joined here as the nested type
 * its callers use; that file stays out of the build).
 */
object SpeechBubbleAlt {
    /**
     * Names the side where the bubble's tail sits.
     */
    enum class Direction {
        Bottom,
        Top,
        Left,
        Right,
    }

    /**
     * Fully qualified because this enum's own name TextAlign shadows the Compose type. Only start
     * and centre alignments are offered.
     */
    enum class TextAlign(val textAlignRes: androidx.compose.ui.text.style.TextAlign) {
        Start(androidx.compose.ui.text.style.TextAlign.Start),
        Center(androidx.compose.ui.text.style.TextAlign.Center),
    }

    /**
     * Each size has its own text style (the SpeechBubble*TextStyle lambdas), corner radius and
     * padding; all sizes share one horizontal and one vertical tip image.
     */
    enum class Size(
        val textStyle: @Composable () -> TextStyle,
        val cornerRadius: Dp,
        val padding: PaddingValues,
        val tipResources: TipResources,
    ) {
        /**
         * Padding is horizontal, then vertical: Large 24/16, Medium 20/12, Small 16/8. Corner
         * radii are 24, 20 and 16 dp.
         */
        Large(SpeechBubbleLargeTextStyle, RadiusTokens.radiusXl, PaddingValues(SpacingTokens.space24, SpacingTokens.space16), TipResources.Default),
        Medium(SpeechBubbleMediumTextStyle, RadiusTokens.radiusLg, PaddingValues(SpacingTokens.space20, SpacingTokens.space12), TipResources.Default),
        Small(SpeechBubbleSmallTextStyle, RadiusTokens.radiusMd, PaddingValues(SpacingTokens.space16, SpacingTokens.space8), TipResources.Default),
        /**
         * The semicolon ends the entries so the nested class can follow.
         */
        ;

        /**
         * Each image is an Int resource id.
         */
        data class TipResources(val horizontalTipRes: Int, val verticalTipRes: Int) {
            companion object {
                /**
                 * The only instance, shared by every size; a size with different tips would need
                 * its own TipResources.
                 */
                val Default = TipResources(
                    StringResourceIdsExtra.tooltip_direction_horizontal,
                    StringResourceIdsExtra.tooltip_direction_vertical,
                )
            }
        }
    }
}
