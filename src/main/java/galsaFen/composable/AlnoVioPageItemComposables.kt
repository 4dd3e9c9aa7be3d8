/*
 * Holds reusable composable slot contents for a page item: a trash button body, made of an icon
 * and a label laid out in a row, and an empty placeholder. Both are stored as lambda values, so
 * callers pass them directly into slots that take a RowScope content or a plain composable.
 */
package galsaFen.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import app.resources.ResourceIds
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.LocalTextStyles
import jp.ellanix.tara.original.common.designSystem.token.Spacing

object AlnoVioPageItemComposables {
  /**
   * This is a RowScope extension so it fits row-scoped slots such as a button's content. It still
   * wraps its own Row to set the 8-size gap and centre the icon and label vertically.
   */
  val trashButtonContent: @Composable RowScope.() -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // contentDescription is null because the label beside the icon already gives the button's
      // meaning to accessibility services.
      Image(
        painter = painterResource(
          JuniorHighIcon.trash,
        ),
        contentDescription = null,
      )
      Text(
        text = stringResource(ResourceIds.trashButtonLabel),
        style = LocalTextStyles.current.copy(
          color = ContentColorTokens.primary(),
          lineHeight = 1.5.em
        )
      )
    }
  }

  /**
   * Emits nothing, for slots that require content when nothing should be shown.
   */
  val placeholderContent: @Composable () -> Unit = {}
}
