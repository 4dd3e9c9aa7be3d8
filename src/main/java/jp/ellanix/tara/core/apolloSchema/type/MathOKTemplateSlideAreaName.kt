/*
 * Kotlin constants for MathOKTemplateSlideAreaName, schema values P1, P2 and P3, each with a
 * matching rawValue string, plus UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathOKTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    P2("P2"),
    P3("P3"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Apollo type description without UNKNOWN__.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathOKTemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                    "P3",
                ),
            )
    }
}
