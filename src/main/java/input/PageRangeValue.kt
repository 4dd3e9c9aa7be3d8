package input

/**
 * ページ範囲 (input PageRangeInput), as apollo.adapter.PageRangeAdapter writes it
 * @param startPage 開始ページ
 * @param endPage 終了ページ
 */
data class PageRangeValue(
    val startPage: Int,
    val endPage: Int,
)
