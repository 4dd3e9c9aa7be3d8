/*
 * Packs a 2D velocity into one Long, with dx's float bits high and dy's low; the getters unpack
 * it, and each operator unpacks both operands, works per axis and repacks.
 */
package app.ui.units

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@JvmInline
value class Velocity(@PublishedApi internal val packedValue: Long) {
    val dx: Float
        get() = unpackFloat1(packedValue)

    val dy: Float
        get() = unpackFloat2(packedValue)

    @Stable
    operator fun plus(other: Velocity) = Velocity(packFloats(dx + other.dx, dy + other.dy))

    @Stable
    operator fun minus(other: Velocity) = Velocity(packFloats(dx - other.dx, dy - other.dy))

    @Stable
    operator fun times(operand: Float) = Velocity(packFloats(dx * operand, dy * operand))

    fun copy(dx: Float = this.dx, dy: Float = this.dy) = Velocity(packFloats(dx, dy))

    override fun toString() = "(${dx}, $dy) px/sec"

    companion object {
        /**
         * All-zero bits decode to 0f on both axes.
         */
        val Zero = Velocity(0L)

        inline fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // Masking drops the sign extension of toLong: dy = -1f has bits 0xBF800000, which
            // would otherwise become 0xFFFFFFFFBF800000 and overwrite dx.
            return v1 shl 32 or (v2 and 0xFFFFFFFF)
        }

         inline fun unpackFloat1(value: Long): Float {
            return Float.fromBits((value shr 32).toInt())
        }

        inline fun unpackFloat2(value: Long): Float {
            return Float.fromBits(value.toInt())
        }
    }
}
