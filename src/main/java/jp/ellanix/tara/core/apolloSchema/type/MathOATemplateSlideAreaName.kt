/*
 * Kotlin constants for MathOATemplateSlideAreaName with schema values A1 and A2 and an extra
 * UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathOATemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    A1("A1"),
    A2("A2"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Each listed string equals the rawValue of the same-named constant.
         */
        private val typeInfo: EnumType =
            EnumType(
                "MathOATemplateSlideAreaName",
                listOf(
                    "A1",
                    "A2",
                ),
            )
    }
}
