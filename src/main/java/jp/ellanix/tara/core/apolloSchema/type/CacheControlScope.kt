/*
 * Enumerates the PUBLIC and PRIVATE scopes with identical raw strings; schemaInfo lists these two
 * and leaves UNKNOWN__ out.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class CacheControlScope(private val rawValue: String) {
  PUBLIC(rawValue = "PUBLIC"),

  PRIVATE(rawValue = "PRIVATE"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "CacheControlScope",
          listOf("PUBLIC", "PRIVATE"),
    )
  }
}
