package app.billing.subscription

/** The product a subscription is for, as the billing server's product_type parameter names it. */
enum class ProductType {
    TARA,
    ;

    /**
     * This is the lowercased name sent as product_type, so TARA becomes "tara".
     */
    fun apiName(): String = name.lowercase()
}
