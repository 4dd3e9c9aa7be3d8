/*
 * Maps contract plan strings to three entries plus UNKNOWN__, with a public rawValue and a lookup
 * in the companion.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class ContractPlan(
  val rawValue: String,
) {
  basic(rawValue = "basic"),

  trial(rawValue = "trial"),

  yui(rawValue = "yui"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "ContractPlan",
          listOf("basic", "trial", "yui"),
    )

    /**
     * Linear exact match over entries; "Trial" does not match trial and falls back to UNKNOWN__,
     * and the string "UNKNOWN__" also lands there.
     */
    fun fromRawValue(rawValue: String): ContractPlan =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
