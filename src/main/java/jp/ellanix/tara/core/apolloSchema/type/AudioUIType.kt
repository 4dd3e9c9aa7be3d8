/*
 * Enumerates small and medium audio UI sizes plus UNKNOWN__; schemaInfo pairs the type name with
 * the two real values only.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AudioUIType(private val rawValue: String) {
  small(rawValue = "small"),

  medium(rawValue = "medium"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AudioUIType",
          listOf("small", "medium"),
    )
  }
}
