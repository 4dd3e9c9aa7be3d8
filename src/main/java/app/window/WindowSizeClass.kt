/*
 * Pairs a width class and a height class derived from raw width and height values, with equality
 * and hashing over both. Instances come only from the companion's invoke, because the constructor
 * is private.
 */
package app.window

class WindowSizeClass private constructor(
    val widthSizeClass: WidthSizeClass,
    private val heightSizeClass: HeightSizeClass,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowSizeClass

        if (widthSizeClass != other.widthSizeClass) return false
        if (heightSizeClass != other.heightSizeClass) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widthSizeClass.hashCode()
        // Combines both fields, so two instances that are equal under equals always share a hash.
        result = 31 * result + heightSizeClass.hashCode()
        return result
    }

    override fun toString(): String =
        "WindowSizeClass {windowWidthSizeClass=$widthSizeClass, " +
                "windowHeightSizeClass=$heightSizeClass }"

    companion object {
        /**
         * Kotlin callers write WindowSizeClass(width, height), while Java sees the function as
         * compute on the companion.
         */
        @JvmName("compute")
        operator fun invoke(width: Float, height: Float): WindowSizeClass =
            WindowSizeClass(WidthSizeClass(width), HeightSizeClass(height))
    }
}
