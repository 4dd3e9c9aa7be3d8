/*
 * Enumerates three selection sizes by their exact wire strings; UNKNOWN__ is the extra entry left
 * out of the schemaInfo value list below.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AnswerSlideAreaSelectionSize(private val rawValue: String) {
  xsmall(rawValue = "xsmall"),

  small(rawValue = "small"),

  medium(rawValue = "medium"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AnswerSlideAreaSelectionSize",
          listOf("xsmall", "small", "medium"),
    )
  }
}
