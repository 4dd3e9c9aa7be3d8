/*
 * Holds one real size value, small, alongside UNKNOWN__; schemaInfo records the type name and only
 * that single value.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AudioSlideAreaSizeType(private val rawValue: String) {
  small(rawValue = "small"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AudioSlideAreaSizeType",
          listOf("small"),
    )
  }
}
