/*
 * Maps the subject type strings MAIN and PRACTICAL to constants. all and allArray list only those
 * two, and the lookup falls back to UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class SubjectType(val rawValue: String) {
    MAIN("MAIN"),
    PRACTICAL("PRACTICAL"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "SubjectType",
            listOf("MAIN", "PRACTICAL")
        )

        /**
         * A new two-element list without UNKNOWN__ is built on each access.
         */
        val all: List<SubjectType>
            get() = listOf(
                MAIN,
                PRACTICAL
            )

        fun allArray(): Array<SubjectType> = all.toTypedArray()

        /**
         * The comparison is case-sensitive, so "main" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SubjectType = SubjectType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
