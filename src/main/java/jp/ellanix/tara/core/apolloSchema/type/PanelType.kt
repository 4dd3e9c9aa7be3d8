/*
 * Kotlin constants for the PanelType schema enum, which lists one value, SimpleNumber; UNKNOWN__
 * is an extra constant with no schema entry.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class PanelType private constructor(
    private val rawValue: String,
) {
    SimpleNumber("SimpleNumber"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        private val typeInfo: EnumType =
            EnumType(
                "PanelType",
                listOf(
                    "SimpleNumber",
                ),
            )
    }
}
