/*
 * Maps twelve subject code strings to constants. It offers the real subjects as a list or array
 * without UNKNOWN__, and its string lookup falls back to UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class SubjectCode(val rawValue: String) {
    ART("ART"),
    CIVICS("CIVICS"),
    ENGLISH("ENGLISH"),
    GEOGRAPHY("GEOGRAPHY"),
    HEALTH_PHYSICAL("HEALTH_PHYSICAL"),
    HISTORY("HISTORY"),
    HOME_ECONOMICS("HOME_ECONOMICS"),
    JAPANESE("JAPANESE"),
    MATH("MATH"),
    MUSIC("MUSIC"),
    SCIENCE("SCIENCE"),
    TECHNOLOGY("TECHNOLOGY"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "SubjectCode",
            listOf("ART", "CIVICS", "ENGLISH", "GEOGRAPHY", "HEALTH_PHYSICAL", "HISTORY", "HOME_ECONOMICS", "JAPANESE", "MATH", "MUSIC", "SCIENCE", "TECHNOLOGY")
        )

        /**
         * The getter builds a fresh list on every read, in declaration order. It holds every
         * constant except UNKNOWN__, unlike entries, which includes it.
         */
        val all: List<SubjectCode>
            get() = listOf(
                ART,
                CIVICS,
                ENGLISH,
                GEOGRAPHY,
                HEALTH_PHYSICAL,
                HISTORY,
                HOME_ECONOMICS,
                JAPANESE,
                MATH,
                MUSIC,
                SCIENCE,
                TECHNOLOGY
            )

        /**
         * Copies all into a new array on each call, so the result always has twelve elements.
         */
        fun allArray(): Array<SubjectCode> = all.toTypedArray()

        /**
         * "MATH" gives MATH, while "Math" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SubjectCode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
