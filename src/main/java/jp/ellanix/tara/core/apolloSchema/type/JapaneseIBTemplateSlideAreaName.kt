/*
 * Holds the JapaneseIBTemplateSlideAreaName values P1, P2 and P3 as Kotlin constants, each keeping
 * its schema string in rawValue.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class JapaneseIBTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    P2("P2"),
    P3("P3"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The Apollo type description lists three values; UNKNOWN__ is a fourth constant with no
         * matching schema entry.
         */
        private val typeInfo: EnumType =
            EnumType(
                "JapaneseIBTemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                    "P3",
                ),
            )
    }
}
