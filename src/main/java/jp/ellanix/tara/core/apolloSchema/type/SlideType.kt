/*
 * Maps the slide type strings input and inputWithOutput to constants with matching rawValue, plus
 * UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class SlideType(val rawValue: String) {
    input("input"),
    inputWithOutput("inputWithOutput"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "SlideType",
            listOf("input", "inputWithOutput")
        )
    }
}
