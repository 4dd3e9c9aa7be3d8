/*
 * Reads and writes the lesson countdown timer setting, a single Boolean named shouldDisplay,
 * through A4.b_2.f in both directions. It has the same shape as ActivatedAdapter.
 * SchoolbookScreenStateAdapter uses it for myLessonCountdownTimerSetting.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageSettingsQuery

internal object ShouldDisplayAdapter: A4.a_2<MyPageSettingsQuery.MyLessonCountdownTimerSetting> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "shouldDisplay"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MyPageSettingsQuery.MyLessonCountdownTimerSetting {
    // Null until branch 0 runs. If it stays null, the code reaches the A4.f_2.a call below before
    // the setting is built.
    var shouldDisplay: Boolean? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> shouldDisplay = A4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (shouldDisplay == null) {
      A4.f_2.a(reader, "shouldDisplay")
    }
    return MyPageSettingsQuery.MyLessonCountdownTimerSetting(
      shouldDisplay = shouldDisplay)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyPageSettingsQuery.MyLessonCountdownTimerSetting,
  ) {
    writer.n1("shouldDisplay")
    A4.b_2.f.b(writer, customScalarAdapters, value.shouldDisplay)
  }
}
