/*
 * Holds one editable range row as raw start and end text.
 */
package jp.ellanix.tara.original.feature.alnoVio.galsaFen

data class PageRangeInput(
  val startPage: String,
  val endPage: String
) {
  companion object {
    val EMPTY = PageRangeInput("", "")
  }
}
