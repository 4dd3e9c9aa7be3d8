/*
 * Kotlin constants for MathIATemplateSlideAreaName, whose schema list holds the single value A1;
 * UNKNOWN__ is added as a second constant.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MathIATemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    A1("A1"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        private val typeInfo: EnumType =
            EnumType(
                "MathIATemplateSlideAreaName",
                listOf(
                    "A1",
                ),
            )
    }
}
