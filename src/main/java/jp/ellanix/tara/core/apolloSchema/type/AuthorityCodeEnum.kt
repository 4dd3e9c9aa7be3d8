/*
 * Enumerates three authority codes as lowercase wire strings; the suppression permits those
 * lowercase entry names, and UNKNOWN__ stays outside the schemaInfo list.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AuthorityCodeEnum(private val rawValue: String) {
  jhs_basic(rawValue = "jhs_basic"),

  jhs_coaching(rawValue = "jhs_coaching"),

  jhs_trial(rawValue = "jhs_trial"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AuthorityCodeEnum",
          listOf("jhs_basic", "jhs_coaching", "jhs_trial"),
    )
  }
}
