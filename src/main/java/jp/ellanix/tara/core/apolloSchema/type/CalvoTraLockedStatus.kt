/*
 * Maps lock-status strings to three entries plus UNKNOWN__, keeping rawValue public and converting
 * strings back through the companion lookup.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class CalvoTraLockedStatus(
  val rawValue: String,
) {
  locked(rawValue = "locked"),

  locked_again(rawValue = "locked_again"),

  unlocked(rawValue = "unlocked"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "CalvoTraLockedStatus",
          listOf("locked", "locked_again", "unlocked"),
    )

    /**
     * Scans entries in declaration order for an exact match, so "locked_again" gives locked_again
     * while any unlisted string gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CalvoTraLockedStatus =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
