/*
 * Enumerates the three result strings already_exists, created and session_finished, plus
 * UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class CalculateNextLessonContentResultEnum(private val rawValue: String) {
  already_exists(rawValue = "already_exists"),

  created(rawValue = "created"),

  session_finished(rawValue = "session_finished"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The list repeats the entry strings in declaration order, so a new result has to be added
     * both above and here with identical spelling.
     */
    private val schemaInfo: u_2 = u_2(
      "CalculateNextLessonContentResultEnum",
          listOf("already_exists", "created", "session_finished"),
    )
  }
}
