/*
 * Kotlin constants for MathOJTemplateSlideAreaName with four schema values P1 to P4; UNKNOWN__
 * follows them at ordinal 4.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathOJTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    P2("P2"),
    P3("P3"),
    P4("P4"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * UNKNOWN__ is not one of the listed schema values.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathOJTemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                    "P3",
                    "P4",
                ),
            )
    }
}
