/*
 * Enumerates the two selection directions, each entry carrying its exact wire string, plus an
 * UNKNOWN__ entry that the schemaInfo list leaves out.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AnswerSlideAreaDirectionOfSelections(private val rawValue: String) {
  Horizontal(rawValue = "Horizontal"),

  Vertical(rawValue = "Vertical"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AnswerSlideAreaDirectionOfSelections",
          listOf("Horizontal", "Vertical"),
    )
  }
}
