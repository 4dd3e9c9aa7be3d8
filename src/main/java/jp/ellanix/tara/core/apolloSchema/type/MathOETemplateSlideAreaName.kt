/*
 * Kotlin constants for MathOETemplateSlideAreaName: schema values A1, P2 and P3, with no P1, plus
 * UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathOETemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    A1("A1"),
    P2("P2"),
    P3("P3"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Apollo description of the three schema values.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathOETemplateSlideAreaName",
                listOf(
                    "A1",
                    "P2",
                    "P3",
                ),
            )
    }
}
