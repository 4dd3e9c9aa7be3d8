package coin

/**
 * A number of Sapumon (Landenix) coins (written from HomeLandenixBanner, which compares a count
 * with [Zero] to choose the banner with or without coins).
 */
@JvmInline
value class SapumonCoin(val amount: Int) : Comparable<SapumonCoin> {
    /**
     * Ordered by amount alone, so a count's sign decides how it compares with Zero.
     */
    override fun compareTo(other: SapumonCoin): Int = amount.compareTo(other.amount)

    companion object {
        val Zero = SapumonCoin(0)
    }
}
