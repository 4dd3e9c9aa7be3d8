/*
 * Renders a course as a clickable card that shows the course name and, if asked, its subtitle,
 * with colors, radius, border, elevation, spacing and text styles all taken from design-system
 * tokens. Tapping anywhere on the card passes the course code to the caller's callback. The layout
 * is a single padded row of intrinsic height holding one column: the title area on top takes the
 * leftover height, and the optional subtitle sits below it.
 */
package card.course

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.BorderWidth
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.course.card.CourseNarrowCardFragment as CourseFragment

/**
 * コースを表すカードです。
 */
@Composable
fun CourseNarrowCard(
  fragment: CourseFragment,
  onCourseClicked: (courseCode: String) -> Unit,
  modifier: Modifier = Modifier,
  showSubtitle: Boolean = true,
) {
  // The whole card is the click target, and it passes fragment.code to onCourseClicked, not the
  // name. The caller's modifier is applied first, then fillMaxWidth.
  Card(
    onClick = { onCourseClicked(fragment.code) },
    modifier = modifier.fillMaxWidth(),
    shape = Radius.SIZE_6.radius,
    colors = CardDefaults.cardColors(
      containerColor = InfoColors.background,
      contentColor = TextColors.textColor,
    ),
    elevation = CardDefaults.cardElevation(
      defaultElevation = Shadow.SIZE_1.elevation,
    ),
    border = BorderStroke(BorderWidth.normal, BorderColors.normal),
  ) {
    // IntrinsicSize.Min gives the row a bounded height taken from its content, which the
    // fillMaxHeight and weight modifiers inside need to share space against.
    Row(
      modifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
        .padding(Spacing.SIZE_16.size),
      horizontalArrangement = Arrangement.Start,
    ) {
      // This column is the row's only child, so weight(1f) gives it the full card width minus
      // 16-size padding on each side.
      Column(modifier = Modifier.fillMaxHeight().weight(1f)) {
        // The title takes the remaining height and is centered vertically in it
        Column(
          modifier = Modifier.fillMaxSize().weight(1f),
          verticalArrangement = Arrangement.Center,
        ) {
          // A long name stops after three lines and ends with an ellipsis.
          Text(
            text = fragment.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TypographyTokens.title.copy(
              color = TextColors.textColor,
            ),
          )
        }
        // When showSubtitle is false, the title area fills the whole column height.
        if (showSubtitle) {
          // A null subtitle is drawn as an empty Text that still keeps its top padding. The
          // subtitle has no maxLines limit, so a long one wraps and makes the card taller.
          Text(
            text = fragment.subtitle ?: "",
            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
            style = TypographyTokens.subtitle.copy(
              color = TextColors.subtitleColor,
            ),
          )
        }
      }
    }
  }
}
