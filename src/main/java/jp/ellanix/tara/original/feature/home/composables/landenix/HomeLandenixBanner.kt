/*
 * Shows a full-width, clickable banner image whose artwork depends on the coin balance: the
 * default drawable when the count is zero or less, otherwise the coin drawable.
 */
package jp.ellanix.tara.original.feature.home.composables.landenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coin.SapumonCoin
import app.resources.R

@Composable
internal fun HomeLandenixBanner(
  coinCount: SapumonCoin,
  onClickLandenixBanner: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The comparison is <=, so a negative count also falls back to the default image; only a count
  // above Zero selects the coin artwork.
  val imageRes = if (coinCount <= SapumonCoin.Zero) {
    R.drawable.home_landenix_banner_default
  } else {
    R.drawable.home_landenix_banner_with_coin
  }
  Image(
    painter = painterResource(imageRes),
    contentDescription = null,
    modifier = modifier
      .fillMaxWidth()
      .clickable { onClickLandenixBanner() },
    contentScale = ContentScale.FillWidth,
  )
}
