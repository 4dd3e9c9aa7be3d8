package galsaFen.composable

/**
 * What a page-range row reports back to its screen (written from its callers in AlnoVioPageItem;
 * no definition stands in the source): edits of the start and end page, and the trash button.
 */
interface PageRangeItemCallback {
    /**
     * index is the row's position; page is the typed text as a String.
     */
    fun onStartPageChanged(index: Int, page: String)

    fun onEndPageChanged(index: Int, page: String)

    fun onTrashClicked(index: Int)
}
