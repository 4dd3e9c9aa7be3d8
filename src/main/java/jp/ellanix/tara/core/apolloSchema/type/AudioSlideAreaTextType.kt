/*
 * Enumerates two audio text types whose raw strings equal the entry names; rawValue is private, so
 * only this enum can read it.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

@Suppress("NAME_SHADOWING", "ENUM_ENTRY_NAME_CASING")
enum class AudioSlideAreaTextType(private val rawValue: String) {
  listen(rawValue = "listen"),

  pushAndListen(rawValue = "pushAndListen"),

  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val schemaInfo: u_2 = u_2(
      "AudioSlideAreaTextType",
          listOf("listen", "pushAndListen"),
    )
  }
}
