/*
 * Enumerates four elementary subject codes plus UNKNOWN__, keeping rawValue public and offering a
 * companion lookup from strings.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class ElementarySubjectCode(
  val rawValue: String,
) {
  ARITHMETIC(rawValue = "ARITHMETIC"),

  JAPANESE(rawValue = "JAPANESE"),

  SCIENCE(rawValue = "SCIENCE"),

  SOCIETY(rawValue = "SOCIETY"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "ElementarySubjectCode",
          listOf("ARITHMETIC", "JAPANESE", "SCIENCE", "SOCIETY"),
    )

    /**
     * Exact, case-sensitive match over entries, so "SCIENCE" gives SCIENCE while "science" or an
     * unlisted subject gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ElementarySubjectCode =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
