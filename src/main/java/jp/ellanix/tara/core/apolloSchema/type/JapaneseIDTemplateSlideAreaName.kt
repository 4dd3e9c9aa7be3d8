/*
 * Kotlin form of JapaneseIDTemplateSlideAreaName with four schema values, P1 to P3 and A1, each
 * constant storing the same text as its name in rawValue.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class JapaneseIDTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    P2("P2"),
    P3("P3"),
    A1("A1"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Order here matches declaration order; UNKNOWN__ is not a schema value.
         */
        private val typeInfo: EnumType =
            EnumType(
                "JapaneseIDTemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                    "P3",
                    "A1",
                ),
            )
    }
}
