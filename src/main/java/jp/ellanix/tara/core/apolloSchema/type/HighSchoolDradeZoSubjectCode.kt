/*
 * Enumerates five high school subject codes plus UNKNOWN__; SCIENCE and JAPANESE share names with
 * ElementarySubjectCode, but the two are separate enum types with no conversion between them.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class HighSchoolDradeZoSubjectCode(
  val rawValue: String,
) {
  ENGLISH(rawValue = "ENGLISH"),

  MATH(rawValue = "MATH"),

  SCIENCE(rawValue = "SCIENCE"),

  SOCIAL_STUDIES(rawValue = "SOCIAL_STUDIES"),

  JAPANESE(rawValue = "JAPANESE"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "HighSchoolDradeZoSubjectCode",
          listOf("ENGLISH", "MATH", "SCIENCE", "SOCIAL_STUDIES", "JAPANESE"),
    )

    /**
     * Exact-match lookup over entries; "SOCIAL_STUDIES" yields SOCIAL_STUDIES, while "Math" yields
     * UNKNOWN__ because case matters.
     */
    fun fromRawValue(rawValue: String): HighSchoolDradeZoSubjectCode =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
