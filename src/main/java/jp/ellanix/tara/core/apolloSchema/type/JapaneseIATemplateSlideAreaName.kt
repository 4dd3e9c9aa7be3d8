/*
 * Maps the single schema value P1 of JapaneseIATemplateSlideAreaName to a Kotlin constant, plus an
 * UNKNOWN__ constant that has no schema value.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class JapaneseIATemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Schema name and value list for Apollo; UNKNOWN__ is left out.
         */
        private val typeInfo: EnumType =
            EnumType(
                "JapaneseIATemplateSlideAreaName",
                listOf(
                    "P1",
                ),
            )
    }
}
