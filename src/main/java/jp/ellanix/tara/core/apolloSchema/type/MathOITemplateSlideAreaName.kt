/*
 * Kotlin constants for MathOITemplateSlideAreaName with schema values P1 and P2, plus UNKNOWN__ as
 * a third constant.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathOITemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    P2("P2"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Apollo description; keep it matching the constants above.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathOITemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                ),
            )
    }
}
