/*
 * Reads and writes MissionListQuery.Data, which pairs a mission list with the sound setting.
 * a(...) fills missions and mySoundSetting from the indexes that reader.f1 returns, then checks
 * both. b(...) writes them back in the same order. On both sides each Mission goes through
 * MissionAdapter3 inside the same list wrapper, and the setting goes through ActivatedAdapter2.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionListQuery

internal object MissionsAndSoundSettingAdapter : A4.a_2<MissionListQuery.Data> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): MissionListQuery.Data {
        var _missions: List<MissionListQuery.Mission>? = null
        var _mySoundSetting: MissionListQuery.MySoundSetting? = null
        while (true) {
          when (reader.f1(RESPONSE_NAMES)) {
            // Index 0 is "missions" and 1 is "mySoundSetting", following the order of
            // RESPONSE_NAMES.
            0 -> _missions = A4.b_2.a(A4.b_2.d(MissionAdapter3, false, 1, null)).a(reader, customScalarAdapters)
            1 -> _mySoundSetting = A4.b_2.d(ActivatedAdapter2, false, 1, null).a(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both checks run only after the loop ends, so the two keys may arrive in either order.
        val missions = _missions
        if (missions == null) {
          A4.f_2.a(reader, "missions")
        }
        val mySoundSetting = _mySoundSetting
        if (mySoundSetting == null) {
          A4.f_2.a(reader, "mySoundSetting")
        }
        return MissionListQuery.Data(
          missions = missions,
          mySoundSetting = mySoundSetting
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionListQuery.Data,
      ) {
        writer.n1("missions")
        A4.b_2.a(A4.b_2.d(MissionAdapter3, false, 1, null)).d(writer, customScalarAdapters, value.missions)
        writer.n1("mySoundSetting")
        A4.b_2.d(ActivatedAdapter2, false, 1, null).b(writer, customScalarAdapters, value.mySoundSetting)
    }

    private val RESPONSE_NAMES = listOf(
        "missions",
        "mySoundSetting",
    )
}
