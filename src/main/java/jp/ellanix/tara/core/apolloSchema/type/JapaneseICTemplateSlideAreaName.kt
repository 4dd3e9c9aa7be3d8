/*
 * Kotlin form of the JapaneseICTemplateSlideAreaName enum, whose schema values are P1 and A1;
 * UNKNOWN__ is added beside them.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class JapaneseICTemplateSlideAreaName private constructor(
    private val rawValue: String,
) {
    P1("P1"),
    A1("A1"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Keep this list in step with the constants above when schema values change.
         */
        private val typeInfo: EnumType =
            EnumType(
                "JapaneseICTemplateSlideAreaName",
                listOf(
                    "P1",
                    "A1",
                ),
            )
    }
}
