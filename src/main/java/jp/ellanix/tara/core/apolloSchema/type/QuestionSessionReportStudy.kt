/*
 * Maps the study-mode strings from_start and restudy to constants, and returns UNKNOWN__ for
 * anything else.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class QuestionSessionReportStudy(val rawValue: String) {
  from_start("from_start"),
  restudy("restudy"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    private val typeDescriptor: u_2 = u_2(
        "QuestionSessionReportStudy",
        listOf("from_start", "restudy")
    )

    /**
     * The first equal rawValue wins, so "restudy" gives restudy and "Restudy" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): QuestionSessionReportStudy = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__

  }

}
