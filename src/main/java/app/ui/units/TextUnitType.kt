package app.ui.units

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class TextUnitType @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Long
) {
    /**
     * Values are kept pre-shifted into bits 32 and up so they match TextUnit.rawType directly; Em
     * 0x0200000000 becomes index 2.
     */
    companion object {
        /**
         * The unit type of an unspecified [TextUnit].
         */
        val Unspecified = TextUnitType(0x0000000000000000)

        /**
         * The unit type of [sp] unit.
         */
        val Sp = TextUnitType(0x0100000000L)

        /**
         * The unit type for [em] unit.
         */
        val Em = TextUnitType(0x0200000000L)
    }

    override fun toString(): String {
        return when (value) {
            Unspecified.value -> "Unspecified"
            Sp.value -> "Sp"
            Em.value -> "Em"
            else -> "Invalid"
        }
    }
}
