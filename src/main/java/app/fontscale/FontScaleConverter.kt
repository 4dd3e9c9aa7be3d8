/*
 * Converts between sp and dp through a paired lookup table, taking the magnitude of the input and
 * applying its sign at the end. An exact table hit returns the paired value. Inputs between
 * entries are handed to Interpolation.interpolate with the bounding pair, and inputs below the
 * first entry interpolate from 0. Inputs beyond the last entry scale by the last pair's ratio.
 */
package app.fontscale

import java.util.Arrays

class FontScaleConverter(
    // Sorted array of sp values.
    private val fromSpValues: FloatArray,
    // Array of dp values that map to `fromSpValues`.
    private val toDpValues: FloatArray
) : FontScale {
    init {
        // Both arrays must have the same nonzero length, so index lookups in interpolateValue stay
        // in bounds.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Arrays.binarySearch needs toDpValues sorted ascending too for this reverse lookup.
     */
    override fun toSp(dp: Float) = interpolateValue(dp, toDpValues, fromSpValues)
    override fun toDp(sp: Float) = interpolateValue(sp, fromSpValues, toDpValues)

    companion object {
        private fun interpolateValue(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val abs = kotlin.math.abs(value)
            val signum = kotlin.math.sign(value)
            val binarySearch = Arrays.binarySearch(sourceValues, abs)
            return signum * when {
                binarySearch >= 0 -> targetValues[binarySearch]
                else -> {
                    // This turns the negative binarySearch result into the index of the last entry
                    // below abs. With sources [8, 10, 12], 11 gives -3 and then i = 1, so it
                    // interpolates between 10 and 12. An input of 5 gives i = -1, and 20 gives i =
                    // 2, which takes the ratio branch.
                    val i = -(binarySearch + 1) - 1
                    if (i >= sourceValues.size - 1) {
                        // Beyond the last table entry: scale linearly by its ratio
                        val denominator = sourceValues[sourceValues.size - 1]
                        if (denominator == 0f) return 0f
                        // This uses the signed value and returns straight away, so signum is not
                        // applied a second time.
                        return value * (targetValues[sourceValues.size - 1] / denominator)
                    } else {
                        val startSource: Float
                        val endSource: Float
                        val startTarget: Float
                        val endTarget: Float
                        if (i == -1) {
                            startSource = 0f
                            endSource = sourceValues[0]
                            startTarget = 0f
                            endTarget = targetValues[0]
                        } else {
                            startSource = sourceValues[i]
                            endSource = sourceValues[i + 1]
                            startTarget = targetValues[i]
                            endTarget = targetValues[i + 1]
                        }
                        Interpolation.interpolate(startTarget, endTarget, startSource, endSource, abs)
                    }
                }
            }
        }
    }

    override fun equals(other: Any?) =
            this === other || (other is FontScaleConverter &&
                fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues))

    /**
     * The hash is built from array contents so that it agrees with the content-based equals.
     */
    override fun hashCode() = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString() = "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}}"
}
