/*
 * Kotlin constants for MathIBTemplateSlideAreaName: schema values P1 and A1, plus UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathIBTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    A1("A1"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Apollo type description; its value list omits UNKNOWN__.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathIBTemplateSlideAreaName",
                listOf(
                    "P1",
                    "A1",
                ),
            )
    }
}
