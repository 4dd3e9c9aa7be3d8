/*
 * Kotlin constants for JapaneseOBTemplateSlideAreaName, with four schema values P1 to P4 and
 * UNKNOWN__ as a fifth constant outside the schema list.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class JapaneseOBTemplateSlideAreaName private constructor(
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
         * Each string here equals the rawValue of the constant of the same name.
         */
        private val typeInfo: EnumType =
            EnumType(
                "JapaneseOBTemplateSlideAreaName",
                listOf(
                    "P1",
                    "P2",
                    "P3",
                    "P4",
                ),
            )
    }
}
