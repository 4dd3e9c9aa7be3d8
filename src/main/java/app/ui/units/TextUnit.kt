package app.ui.units

import androidx.compose.runtime.Immutable

/**
 * Packs the unit type into bits 32 to 39 and the value's Float raw bits into the low 32 bits of
 * one Long.
 */
@Immutable
@JvmInline
value class TextUnit @PublishedApi internal constructor(
    @PublishedApi
    internal val packedValue: Long
) {
    /**
     * Raw bits of the unit type of this [TextUnit].
     */
    val rawType: Long
        get() = packedValue and 0xFF00000000L

    /**
     * Type of this [TextUnit]. An unknown raw type throws.
     */
    val type: TextUnitType
        get() = TextUnitTypes[(rawType ushr 32).toInt()]

    /**
     * When [type] is [TextUnitType.Sp], this is the sp unit value represented by this TextUnit.
     */
    val value: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String {
        return when (type) {
            TextUnitType.Unspecified -> "Unspecified"
            TextUnitType.Sp -> "$value.sp"
            TextUnitType.Em -> "$value.em"
            else -> "Invalid"
        }
    }

    companion object {
        // Indexed by the raw type shifted down by 32 bits.
        private val TextUnitTypes = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

        /**
         * Raw type 0 maps to TextUnitType.Unspecified through index 0 of TextUnitTypes.
         */
        val Unspecified: TextUnit = TextUnitConverter.pack(0, Float.NaN)
    }
}
