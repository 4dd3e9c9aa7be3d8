/*
 * Supplies one shared composable lambda that draws a small padded play icon tinted with the accent
 * status color. Its String argument is never read, so the icon looks the same for any value.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors

object CardComposableSingletons {
  /**
   * Kept as a property so every caller gets the same lambda instance; the null contentDescription
   * marks the icon as decorative for accessibility services.
   */
  val playIconComposable = @Composable { _: String ->
    Icon(
      modifier = Modifier.padding(Spacing.SIZE_4.size),
      painter = painterResource(JuniorHighIcon.play_filled),
      contentDescription = null,
      tint = StatusColors.accent,
    )
  }
}
