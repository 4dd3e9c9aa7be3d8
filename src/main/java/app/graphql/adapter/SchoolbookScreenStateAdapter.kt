/*
 * Reads and writes MyPageSettingsQuery.Data: screenKind, the sound setting and the lesson
 * countdown timer setting. Method a loops until the call on RESPONSE_NAMES gives a result other
 * than 0, 1 or 2. It routes those three results to ScreenKindEnumAdapter, ActivatedAdapter and
 * ShouldDisplayAdapter, with the nested two wrapped by A4.b_2.c without a true flag. Method b
 * writes the three fields in list order.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageSettingsQuery
import apollo.adapter.ScreenKindEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

internal object SchoolbookScreenStateAdapter: A4.a_2<MyPageSettingsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "screenKind",
    "mySoundSetting",
    "myLessonCountdownTimerSetting"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MyPageSettingsQuery.Data {
    var screenKind: ScreenKindEnum? = null
    var mySoundSetting: MyPageSettingsQuery.MySoundSetting? = null
    var myLessonCountdownTimerSetting: MyPageSettingsQuery.MyLessonCountdownTimerSetting? = null

    while (true) {
      // The branch numbers follow the order of RESPONSE_NAMES, so adding or reordering a name
      // means renumbering these branches. If a branch runs twice, the later value replaces the
      // earlier one.
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> screenKind = ScreenKindEnumAdapter.a(reader, customScalarAdapters)
        1 -> mySoundSetting = A4.b_2.c(ActivatedAdapter).a(reader,
            customScalarAdapters)
        2 -> myLessonCountdownTimerSetting = A4.b_2.c(ShouldDisplayAdapter).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Each field is checked on its own, in list order. If several are missing, A4.f_2.a is reached
    // first with "screenKind", then "mySoundSetting", then "myLessonCountdownTimerSetting".
    if (screenKind == null) {
      A4.f_2.a(reader, "screenKind")
    }
    if (mySoundSetting == null) {
      A4.f_2.a(reader, "mySoundSetting")
    }
    if (myLessonCountdownTimerSetting == null) {
      A4.f_2.a(reader, "myLessonCountdownTimerSetting")
    }
    return MyPageSettingsQuery.Data(
      screenKind = screenKind,
      mySoundSetting = mySoundSetting,
      myLessonCountdownTimerSetting = myLessonCountdownTimerSetting
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyPageSettingsQuery.Data,
  ) {
    writer.n1("screenKind")
    ScreenKindEnumAdapter.b(writer, customScalarAdapters, value.screenKind)
    writer.n1("mySoundSetting")
    A4.b_2.c(ActivatedAdapter).b(writer, customScalarAdapters, value.mySoundSetting)
    writer.n1("myLessonCountdownTimerSetting")
    A4.b_2.c(ShouldDisplayAdapter).b(writer, customScalarAdapters,
        value.myLessonCountdownTimerSetting)
  }
}
