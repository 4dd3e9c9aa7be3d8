package app.designsystem

/**
 * What the elementary scrollbar reads from a scrolling container (written from its callers):
 * scrollPosition is the current scroll offset, remainingSize the largest offset for a container of
 * the given size. getOffset and getWidth are the names ScrollItemOffset reads them under.
 */
interface PagerAdapter {
    fun scrollPosition(): Float

    fun remainingSize(index: Int): Float

    /**
     * These defaults forward to the two required methods, so an implementation supplies only
     * scrollPosition and remainingSize.
     */
    fun getOffset(position: Int): Float = remainingSize(position)

    fun getWidth(): Float = scrollPosition()
}
