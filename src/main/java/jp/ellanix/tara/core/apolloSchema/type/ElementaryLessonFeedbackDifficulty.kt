/*
 * Enumerates easy, hard and medium difficulty strings; the entries and schemaInfo both keep that
 * alphabetical order rather than difficulty order, with UNKNOWN__ last.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class ElementaryLessonFeedbackDifficulty(private val rawValue: String) {
  easy(rawValue = "easy"),

  hard(rawValue = "hard"),

  medium(rawValue = "medium"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "ElementaryLessonFeedbackDifficulty",
          listOf("easy", "hard", "medium"),
    )
  }
}
