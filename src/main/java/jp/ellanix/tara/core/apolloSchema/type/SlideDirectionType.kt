/*
 * Maps the slide direction strings Horizontal and Vertical to constants, keeping their capitals as
 * written, plus an UNKNOWN__ constant.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class SlideDirectionType(val rawValue: String) {
    Horizontal("Horizontal"),
    Vertical("Vertical"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "SlideDirectionType",
            listOf("Horizontal", "Vertical")
        )
    }
}
