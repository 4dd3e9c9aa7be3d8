/*
 * Holds a single provider value, DarklaunchV2, plus UNKNOWN__; schemaInfo names the type and lists
 * that one value.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class DarklaunchProvider(private val rawValue: String) {
  DarklaunchV2(rawValue = "DarklaunchV2"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "DarklaunchProvider",
          listOf("DarklaunchV2"),
    )
  }
}
