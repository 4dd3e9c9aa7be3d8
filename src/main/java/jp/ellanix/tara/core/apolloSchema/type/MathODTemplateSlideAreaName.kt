/*
 * Kotlin constants for MathODTemplateSlideAreaName with five schema values, declared as P1, A1,
 * P2, P3, P4, so A1 has ordinal 1 and UNKNOWN__ ordinal 5.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathODTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    A1("A1"),
    P2("P2"),
    P3("P3"),
    P4("P4"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * List order matches the declarations; UNKNOWN__ is not listed.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathODTemplateSlideAreaName",
                listOf(
                    "P1",
                    "A1",
                    "P2",
                    "P3",
                    "P4",
                ),
            )
    }
}
