/*
 * Converts HomeQuery.MySoundSetting to and from its single activated boolean. a(...) reads keys
 * until the index from reader.f1 no longer matches RESPONSE_NAMES, then builds the object. b(...)
 * writes the one key back with the same boolean member, A4.b_2.f, that reading uses.
 */
package app.graphql.adapter2

import app.graphql.operations.HomeQuery

internal object ActivatedAdapter : A4.a_2<HomeQuery.MySoundSetting> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): HomeQuery.MySoundSetting {
        var _activated: Boolean? = null
        while (true) {
          // 0 is the position of "activated" in RESPONSE_NAMES; any other result ends the loop.
          when (reader.f1(RESPONSE_NAMES)) {
            0 -> _activated = A4.b_2.f.a(reader, customScalarAdapters)
            else -> break
          }
        }
        val activated = _activated
        if (activated == null) {
          A4.f_2.a(reader, "activated")
        }
        return HomeQuery.MySoundSetting(
          activated = activated
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.MySoundSetting,
      ) {
        writer.n1("activated")
        A4.b_2.f.b(writer, customScalarAdapters, value.activated)
    }

    private val RESPONSE_NAMES = listOf(
        "activated",
    )
}
