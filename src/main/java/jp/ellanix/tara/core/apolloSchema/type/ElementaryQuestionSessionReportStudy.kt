/*
 * Converts the two study modes, from_start and restudy, to and from their raw strings, with
 * UNKNOWN__ as the catch-all.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class ElementaryQuestionSessionReportStudy(
  val rawValue: String,
) {
  from_start(rawValue = "from_start"),

  restudy(rawValue = "restudy"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "ElementaryQuestionSessionReportStudy",
          listOf("from_start", "restudy"),
    )

    /**
     * Returns from_start or restudy on an exact string match, otherwise UNKNOWN__; the scan is
     * linear but covers only three entries.
     */
    fun fromRawValue(rawValue: String): ElementaryQuestionSessionReportStudy =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
