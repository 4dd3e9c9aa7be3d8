package onboarding

import androidx.compose.ui.unit.Dp as h_2
import androidx.compose.ui.geometry.Rect as i_2

/**
 * Describes how the spotlight shape should be clipped.
 */
sealed class ClipShape(
  /** The position and bounds of the target. */
  open val originalRect: i_2,
  /** Padding around the originalRect */
  open val padding: h_2,
) {

  /**
   * Rounded rectangle clip with configurable corner radius.
   */
  data class RoundRect(
    override val originalRect: i_2,
    override val padding: h_2,
    val cornerRadius: SpotlightCornerRadius,
  ) : ClipShape(originalRect, padding)

  /**
   * Circle clip around the target.
   */
  data class Circle(
    override val originalRect: i_2,
    override val padding: h_2
  ) : ClipShape(originalRect, padding)
}
