/*
 * Maps onboarding savepoint strings to four entries plus UNKNOWN__, exposing rawValue publicly and
 * converting strings back through the companion lookup.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class ElementaryOnboardingSavepoint(
  val rawValue: String,
) {
  most_recommended_lesson(rawValue = "most_recommended_lesson"),

  opening_guidance_movie(rawValue = "opening_guidance_movie"),

  recommended_lessons(rawValue = "recommended_lessons"),

  landenix(rawValue = "landenix"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The four strings follow the entry declaration order; a savepoint added as an entry but
     * missing here still resolves, because fromRawValue scans entries rather than this list.
     */
    private val schemaInfo: u_2 = u_2(
      "ElementaryOnboardingSavepoint",
          listOf("most_recommended_lesson", "opening_guidance_movie", "recommended_lessons",
          "landenix"),
    )

    /**
     * Unmatched strings return UNKNOWN__; matching is exact and case-sensitive, so "Landenix" gives
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ElementaryOnboardingSavepoint =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
