/*
 * Reads and writes one Mission entry of CourseQuery, with eight fields whose order is fixed by
 * RESPONSE_KEYS. The read loop fills one nullable local per field, keyed by the index that
 * reader.f1 returns for RESPONSE_KEYS. The result is then built with a fallback call for each
 * required field. Writing emits all eight keys in the same order, using the same adapter per field
 * that the read used.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseQuery
import apollo.adapter.MissionStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

object MissionAdapter: A4.a_2<CourseQuery.Mission> {

  /**
   * Each position here must match the when branch with the same index in a; reordering the list
   * without reordering the branches would store values in the wrong fields.
   */
  private val RESPONSE_KEYS = listOf(
    "__typename",
    "id",
    "imageUrl",
    "name",
    "status",
    "progressCount",
    "totalCount",
    "recommendCode"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseQuery.Mission {
    var __typename: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var name: String? = null
    var status: MissionStatus? = null
    var progressCount: Int? = null
    var totalCount: Int? = null
    var recommendCode: String? = null

    // A key may be matched in any order. The loop ends on the first index outside 0..7.
    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> imageUrl = A4.b_2.a.a(reader, customScalarAdapters)
        3 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // status is decoded by MissionStatusAdapter, not by the string adapter that the other text
        // fields share.
        4 -> status = MissionStatusAdapter.a(reader, customScalarAdapters)
        // progressCount and totalCount share the A4.b_2.b adapter, while the string fields use
        // A4.b_2.a.
        5 -> progressCount = A4.b_2.b.a(reader, customScalarAdapters)
        6 -> totalCount = A4.b_2.b.a(reader, customScalarAdapters)
        // recommendCode uses A4.b_2.i and is the only field with no fallback in the constructor
        // below.
        7 -> recommendCode = A4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // For example, if the response lacks totalCount, the local stays null and A4.f_2.a(reader,
    // "totalCount") is evaluated in its place. A missing recommendCode simply stays null.
    return CourseQuery.Mission(
      __typename = __typename ?: A4.f_2.a(reader, "__typename"),
      id = id ?: A4.f_2.a(reader, "id"),
      imageUrl = imageUrl ?: A4.f_2.a(reader, "imageUrl"),
      name = name ?: A4.f_2.a(reader, "name"),
      status = status ?: A4.f_2.a(reader, "status"),
      progressCount = progressCount ?: A4.f_2.a(reader, "progressCount"),
      totalCount = totalCount ?: A4.f_2.a(reader, "totalCount"),
      recommendCode = recommendCode
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseQuery.Mission) {
    // Every key is written unconditionally, recommendCode included, in the same order as
    // RESPONSE_KEYS.
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.n1("id")
    A4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.n1("imageUrl")
    A4.b_2.a.b(writer, customScalarAdapters, value.imageUrl)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("status")
    MissionStatusAdapter.b(writer, customScalarAdapters, value.status)
    writer.n1("progressCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
    writer.n1("totalCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
    writer.n1("recommendCode")
    A4.b_2.i.b(writer, customScalarAdapters, value.recommendCode)
  }
}
