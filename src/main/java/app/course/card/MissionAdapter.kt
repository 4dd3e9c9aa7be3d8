/*
 * Reads and writes one Mission entry for CourseCardMissionAreaFragment. __typename is read as a
 * string and status through MissionStatusAdapter. Both fields are required, and b writes them in
 * RESPONSE_NAMES order.
 */
package app.course.card

import apollo.adapter.MissionStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

object MissionAdapter : A4.a_2<CourseCardMissionAreaFragment.Mission> {
  private val RESPONSE_NAMES = listOf("__typename", "status")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseCardMissionAreaFragment.Mission {
    var typename: String? = null
    var status: MissionStatus? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> typename = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> status = MissionStatusAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either field left null after the loop is passed to A4.f_2.a with its response name, for
    // example "status" when no status was read.
    return CourseCardMissionAreaFragment.Mission(
      __typename = typename ?: A4.f_2.a(reader, "__typename"),
      status = status ?: A4.f_2.a(reader, "status")
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: CourseCardMissionAreaFragment.Mission
  ) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.n1("status")
    MissionStatusAdapter.b(writer, customScalarAdapters, value.status)
  }
}
