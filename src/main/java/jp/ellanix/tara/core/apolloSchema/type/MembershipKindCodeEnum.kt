/*
 * Kotlin form of MembershipKindCodeEnum (basic, shinkobetsu, trial); getRawValue exposes each
 * schema string and fromRawValue maps strings back to constants.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MembershipKindCodeEnum private constructor(
    private val rawValue: String,
) {
    basic("basic"),
    shinkobetsu("shinkobetsu"),
    trial("trial"),
    UNKNOWN__("UNKNOWN__"),
    ;

    fun getRawValue(): String = rawValue

    companion object {
        private val typeInfo: EnumType =
            EnumType(
                "MembershipKindCodeEnum",
                listOf(
                    "basic",
                    "shinkobetsu",
                    "trial",
                ),
            )

        /**
         * Exact, case-sensitive search over entries; an unmatched string such as "Basic" returns
         * UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String): MembershipKindCodeEnum = entries.find { it.getRawValue() == rawValue } ?: UNKNOWN__
    }
}
