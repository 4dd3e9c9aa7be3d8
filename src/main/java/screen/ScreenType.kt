package screen

/** Phone or tablet layout of a junior-high screen. */
enum class ScreenType {
    /**
     * There are only two layouts, so a when over this type must handle both.
     */
    Phone,
    Tablet,
}
