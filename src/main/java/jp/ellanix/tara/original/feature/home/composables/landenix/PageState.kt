/*
 * Lists the guide pages in display order, each pairing a drawable with its title string; an
 * entry's ordinal is its pager index.
 */
package jp.ellanix.tara.original.feature.home.composables.landenix

import app.resources.R

internal enum class PageState(
  val imageRes: Int,
  val textRes: Int,
) {
  Page1(
    imageRes = R.drawable.landenix_guide_page1,
    textRes = R.string.landenix_guide_page1_title,
  ),
  Page2(
    imageRes = R.drawable.landenix_guide_page2,
    textRes = R.string.landenix_guide_page2_title,
  ),
}
