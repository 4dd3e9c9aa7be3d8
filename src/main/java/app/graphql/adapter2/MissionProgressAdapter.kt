/*
 * Maps a course's mission info: a list of missions, each handled by MissionAdapter, plus
 * progressCount and totalCount. Reading accepts the three names in whatever order the reader
 * yields them, and writing emits them in list order.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseQuery

object MissionProgressAdapter : A4.a_2<CourseQuery.CourseMissionInfo> {
  private val RESPONSE_NAMES = listOf("missions", "progressCount", "totalCount")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseQuery.CourseMissionInfo {
    var missions: List<CourseQuery.Mission>? = null
    var progressCount: Int? = null
    var totalCount: Int? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> missions = A4.b_2.a(A4.b_2.c(MissionAdapter, false)).a(reader, customScalarAdapters)
        1 -> progressCount = A4.b_2.b.a(reader, customScalarAdapters)
        2 -> totalCount = A4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required. An empty missions list still passes, because the check
    // rejects only null.
    if (missions == null) throw A4.f_2.a(reader, "missions")
    if (progressCount == null) throw A4.f_2.a(reader, "progressCount")
    if (totalCount == null) throw A4.f_2.a(reader, "totalCount")
    return CourseQuery.CourseMissionInfo(
      missions = missions,
      progressCount = progressCount,
      totalCount = totalCount
    )
  }

  /**
   * Writes missions, progressCount and totalCount in that order, each name before its value.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseQuery.CourseMissionInfo) {
    writer.n1("missions")
    A4.b_2.a(A4.b_2.c(MissionAdapter, false)).d(writer, customScalarAdapters, value.missions)
    writer.n1("progressCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
    writer.n1("totalCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
  }
}
