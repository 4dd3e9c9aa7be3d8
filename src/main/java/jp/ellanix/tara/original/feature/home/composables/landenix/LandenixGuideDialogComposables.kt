/*
 * Supplies the parts of the Landenix guide as composable lambdas: a centred coin row, a pager page
 * body and a two-line title. Each builder is itself @Composable and returns a lambda, so its
 * content is drawn only when the caller invokes that lambda in its own pager or AnimatedContent
 * scope. The pager lambda and the title lambda both depend on PageState. The pager looks up a page
 * by its index. The title receives the state that the animated transition passes in.
 */
package jp.ellanix.tara.original.feature.home.composables.landenix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.resources.R
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.HeadlineTypography as HeadlineTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon

/**
 * A stateless holder: every member builds fresh lambdas and keeps no state between calls.
 */
internal object LandenixGuideDialogComposables {
  /**
   * spacedBy(6.dp, CenterHorizontally) leaves 6dp between the icon and the label and centres the
   * pair within the full-width, 8-spacing-padded row.
   */
  @Composable
  fun coinBannerComposable(): @Composable () -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(Spacing.SIZE_8.size),
      horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The brand painterResource is aliased to iconPainter because the Compose painterResource is
      // imported in the same file; it takes a JuniorHighIcon rather than a drawable id.
      Image(
        painter = iconPainter(JuniorHighIcon.landenix_coin),
        contentDescription = null,
        modifier = Modifier.sizeIcon(
          sizing = Iconography.Sizing.SIZE_24,
        ),
      )
      Text(
        text = stringResource(R.string.landenix_guide_coin_label),
        style = TypographyTokens.body.copy(
          color = AccentColors.primary,
          lineHeight = 1.5.em,
        ),
      )
    }
  }

  /**
   * The page index is used directly as a position in PageState.entries. Index 0 gives Page1 and
   * index 1 gives Page2, so the pager's page count must not exceed the number of entries, or the
   * lookup throws.
   */
  @Composable
  fun pagerComposable(): @Composable PagerScope.(Int) -> Unit = { page ->
    val pageState = PageState.entries[page]
    Image(
      modifier = Modifier.fillMaxWidth(),
      painter = painterResource(pageState.imageRes),
      contentDescription = null,
      contentScale = ContentScale.Crop,
    )
  }

  /**
   * minLines = 2 keeps a one-line title as tall as a two-line one, so the text block does not
   * shrink while the content animates between pages.
   */
  @Composable
  fun titleComposable(): @Composable AnimatedContentScope.(PageState) -> Unit = { pageState ->
    Text(
      text = stringResource(pageState.textRes),
      minLines = 2,
      style = HeadlineTypographyTokens.medium.copy(
        color = ContentColorTokens.primary,
        lineHeight = 1.5.em,
      ),
    )
  }
}
