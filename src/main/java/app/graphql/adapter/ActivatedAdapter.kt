/*
 * Reads and writes MyPageSettingsQuery.MySoundSetting, an object with one Boolean field named
 * activated. Method a loops until the call on RESPONSE_NAMES gives anything but 0. Method b
 * mirrors it through the same adapter, A4.b_2.f, that a reads with.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageSettingsQuery

internal object ActivatedAdapter: A4.a_2<MyPageSettingsQuery.MySoundSetting> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "activated"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MyPageSettingsQuery.MySoundSetting {
    // Stays null until branch 0 runs. If 0 never comes back, the value stays null and the code
    // reaches the A4.f_2.a call below.
    var activated: Boolean? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> activated = A4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (activated == null) {
      A4.f_2.a(reader, "activated")
    }
    return MyPageSettingsQuery.MySoundSetting(
      activated = activated)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyPageSettingsQuery.MySoundSetting,
  ) {
    writer.n1("activated")
    A4.b_2.f.b(writer, customScalarAdapters, value.activated)
  }
}
