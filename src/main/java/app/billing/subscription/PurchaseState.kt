package app.billing.subscription

/** State of a store purchase as the app keeps it: completed, or not yet (Play's other states). */
enum class PurchaseState {
    PURCHASED,
    /**
     * Any purchase not completed counts as PENDING, because there is no failed state.
     */
    PENDING,
}
