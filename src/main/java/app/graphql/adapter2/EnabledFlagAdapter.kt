/*
 * Reads and writes the one-field "enabled" object that HomeQuery nests under
 * enableForceTransitionToLandenix, using A4.b_2.f for the Boolean value in both directions.
 */
package app.graphql.adapter2

import app.graphql.operations.HomeQuery

object EnabledFlagAdapter : A4.a_2<HomeQuery.EnableForceTransitionToLandenix> {

  private val RESPONSE_NAMES = listOf(
      "enabled"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): HomeQuery.EnableForceTransitionToLandenix {
    var enabled: Boolean? = null
    while (reader.f1(RESPONSE_NAMES) == 0) {
      enabled = A4.b_2.f.a(reader, customScalarAdapters)
    }

    // A null here means "enabled" never matched during the loop. Its name is then passed with the
    // reader to A4.f_2.a before the object is built.
    if (enabled == null) {
      A4.f_2.a(reader, "enabled")
    }

    return HomeQuery.EnableForceTransitionToLandenix(
        enabled = enabled
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HomeQuery.EnableForceTransitionToLandenix) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HomeQuery.EnableForceTransitionToLandenix) {
    writer.n1("enabled")
    A4.b_2.f.b(writer, customScalarAdapters, value.enabled)
  }
}
