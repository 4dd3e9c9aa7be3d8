/*
 * Kotlin constants for MathOBTemplateSlideAreaName; the four schema values are declared as P1, A1,
 * P2, P3, so A1 has ordinal 1 and P2 ordinal 2.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathOBTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    A1("A1"),
    P2("P2"),
    P3("P3"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * UNKNOWN__ is absent from this list.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathOBTemplateSlideAreaName",
                listOf(
                    "P1",
                    "A1",
                    "P2",
                    "P3",
                ),
            )
    }
}
