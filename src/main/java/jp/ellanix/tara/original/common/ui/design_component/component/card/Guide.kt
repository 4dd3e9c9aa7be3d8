/*
 * Draws a full-width card with the info background color, laid out as a single row: leading icon,
 * a text column, then an optional trailing button. The text column always shows the title and adds
 * a subtitle only when one is passed. A non-null GuideButtonProperties decides whether a button
 * appears, its kind, its label and its click handler. The caller supplies everything shown, and
 * the card keeps no state of its own.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.brand.painterResource
import app.ui.button.PrimaryTextButton
import app.ui.button.SubButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Passing null for subtitle or button leaves that part out entirely rather than reserving empty
 * space for it.
 */
@Composable
fun Guide(
  modifier: Modifier = Modifier,
  leadingIcon: JuniorHighIcon,
  title: String,
  subtitle: String? = null,
  button: GuideButtonProperties? = null,
) {
  Card(
    modifier = modifier.fillMaxWidth(),
    shape = Radius.SIZE_6.radius,
    colors = CardDefaults.cardColors(
      containerColor = InfoColors.background,
    ),
  ) {
    Row(
      modifier = Modifier.padding(Spacing.SIZE_16.size),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The null contentDescription makes the icon decorative, so screen readers announce only the
      // texts and the button.
      Icon(
        painter = painterResource(leadingIcon),
        contentDescription = null,
        tint = StatusColors.icon,
        modifier = Modifier.size(Sizing.SIZE_24.size),
      )
      // Inside a Row, weight(1f) measures this column after the icon and the button, so it takes
      // only the width left over and long texts wrap instead of pushing the button off the card.
      Column(
        modifier = Modifier
          .padding(start = Spacing.SIZE_16.size)
          .fillMaxWidth()
          .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = title,
          color = ChipColors.text,
          style = TypographyTokens.titleStyle,
        )
        // Only null skips the subtitle; an empty string still adds an empty Text with its top
        // padding.
        if (subtitle != null) {
          Text(
            modifier = Modifier.padding(top = Spacing.SIZE_4.size),
            text = subtitle,
            color = ChipColors.text,
            style = ContentColorTokens.subtitleStyle,
          )
        }
      }
      // The button sits at the end of the row, next to the texts.
      if (button != null) {
        // Both branches pass the same start padding, so the gap between the texts and the button
        // stays the same whichever type is chosen.
        when (button.type) {
          GuideButtonType.SubButton -> {
            SubButton.Primary.Small(
              modifier = Modifier.padding(start = Spacing.SIZE_16.size),
              label = button.text,
              onClick = button.onClick,
            )
          }

          GuideButtonType.TextButton -> {
            PrimaryTextButton.CenterTextButtons.small(
              modifier = Modifier.padding(start = Spacing.SIZE_16.size),
              text = button.text,
              onClick = button.onClick,
            )
          }
        }
      }
    }
  }
}
