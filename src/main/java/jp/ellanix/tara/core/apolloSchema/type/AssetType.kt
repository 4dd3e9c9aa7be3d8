/*
 * Lists the asset kinds QUESTION and SLIDE with matching raw strings, plus UNKNOWN__, which the
 * schemaInfo value list omits.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AssetType(private val rawValue: String) {
  QUESTION(rawValue = "QUESTION"),

  SLIDE(rawValue = "SLIDE"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AssetType",
          listOf("QUESTION", "SLIDE"),
    )
  }
}
