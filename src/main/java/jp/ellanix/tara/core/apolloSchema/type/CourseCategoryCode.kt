/*
 * Enumerates nine course category codes whose raw strings equal their names, plus UNKNOWN__;
 * rawValue is private and no string lookup is offered here.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class CourseCategoryCode(private val rawValue: String) {
  REGULAR_EXAM(rawValue = "REGULAR_EXAM"),

  PERMANENT(rawValue = "PERMANENT"),

  CLASSES(rawValue = "CLASSES"),

  LISTENING_AND_READING(rawValue = "LISTENING_AND_READING"),

  HIGH_SCHOOL_EXAM(rawValue = "HIGH_SCHOOL_EXAM"),

  LIMITED(rawValue = "LIMITED"),

  SHINKOBETSU(rawValue = "SHINKOBETSU"),

  EIKEN(rawValue = "EIKEN"),

  OTHER(rawValue = "OTHER"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The list repeats the nine entry strings in declaration order; nothing here checks that the
     * two stay in step, so an edit must touch both places.
     */
    private val schemaInfo: u_2 = u_2(
      "CourseCategoryCode",
          listOf("REGULAR_EXAM", "PERMANENT", "CLASSES", "LISTENING_AND_READING",
          "HIGH_SCHOOL_EXAM", "LIMITED", "SHINKOBETSU", "EIKEN", "OTHER"),
    )
  }
}
