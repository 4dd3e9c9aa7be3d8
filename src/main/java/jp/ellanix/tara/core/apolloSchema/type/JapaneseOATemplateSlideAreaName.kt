/*
 * Kotlin constants for the three JapaneseOATemplateSlideAreaName schema values plus UNKNOWN__;
 * rawValue is private and has no getter here, so only code inside the enum can read it.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class JapaneseOATemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    P2("P2"),
    P3("P3"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Apollo description naming the type and its three schema values.
         */
        private val typeInfo: EnumType =
            EnumType(
                "JapaneseOATemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                    "P3",
                ),
            )
    }
}
