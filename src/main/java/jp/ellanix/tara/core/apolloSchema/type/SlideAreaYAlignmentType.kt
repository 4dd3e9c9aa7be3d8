/*
 * Maps the vertical alignment strings top, bottom and center to constants whose rawValue equals
 * the constant name, plus UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class SlideAreaYAlignmentType(val rawValue: String) {
    top("top"),
    bottom("bottom"),
    center("center"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "SlideAreaYAlignmentType",
            listOf("top", "bottom", "center")
        )
    }
}
