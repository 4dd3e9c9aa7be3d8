/*
 * Maps the horizontal alignment strings right, left and center to constants whose rawValue equals
 * the constant name, plus UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class SlideAreaXAlignmentType(val rawValue: String) {
    right("right"),
    left("left"),
    center("center"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "SlideAreaXAlignmentType",
            listOf("right", "left", "center")
        )
    }
}
