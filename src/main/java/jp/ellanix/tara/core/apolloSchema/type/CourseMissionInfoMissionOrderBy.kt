/*
 * Holds the single ordering key mission_type plus UNKNOWN__, with a public rawValue and a
 * companion lookup from strings.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class CourseMissionInfoMissionOrderBy(
  val rawValue: String,
) {
  mission_type(rawValue = "mission_type"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "CourseMissionInfoMissionOrderBy",
          listOf("mission_type"),
    )

    /**
     * Returns mission_type only for the exact string "mission_type"; every other input, whatever
     * its case, yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CourseMissionInfoMissionOrderBy =
	    entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
