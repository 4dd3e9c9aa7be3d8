/*
 * Holds small integer constants in a companion object, each built by identity, which returns its
 * argument unchanged.
 */
package app.constants

/**
 * Integer constants.
 */
abstract class IntFlags {
    companion object {
        private val zero = identity(0)
        val one = identity(1)
        private val two = identity(2)
        private val three = identity(3)
        private val four = identity(4)

        fun identity(int: Int) = int
    }
}
