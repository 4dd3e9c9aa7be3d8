/*
 * Converts one MissionListQuery.Mission between its keyed form and the typed object, covering nine
 * fields from __typename to recommendCode. a(...) stores each value in a nullable local chosen by
 * the index that reader.f1 returns for RESPONSE_NAMES, and it stops on any other index. It then
 * validates the required fields and builds the Mission. b(...) writes the same nine keys in
 * RESPONSE_NAMES order, using MissionStatusAdapter for status and, for every other field, the same
 * A4.b_2 member as the read side.
 */
package app.graphql.adapter2

import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import app.graphql.operations.MissionListQuery
import apollo.adapter.MissionStatusAdapter

internal object MissionAdapter3 : A4.a_2<MissionListQuery.Mission> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): MissionListQuery.Mission {
        var _typename: String? = null
        var _id: String? = null
        var _imageUrl: String? = null
        var _status: MissionStatus? = null
        var _name: String? = null
        var _subtitle: String? = null
        var _totalCount: Int? = null
        var _progressCount: Int? = null
        var _recommendCode: String? = null
        while (true) {
          // Index n is the n-th entry of RESPONSE_NAMES, so 3 is "status" and 8 is
          // "recommendCode". The list and these branches must change together.
          when (reader.f1(RESPONSE_NAMES)) {
            0 -> _typename = A4.b_2.a.a(reader, customScalarAdapters)
            1 -> _id = A4.b_2.a.a(reader, customScalarAdapters)
            2 -> _imageUrl = A4.b_2.a.a(reader, customScalarAdapters)
            3 -> _status = MissionStatusAdapter.a(reader, customScalarAdapters)
            4 -> _name = A4.b_2.a.a(reader, customScalarAdapters)
            // subtitle and recommendCode are read with A4.b_2.i, not with A4.b_2.a, which the
            // required strings use.
            5 -> _subtitle = A4.b_2.i.a(reader, customScalarAdapters)
            6 -> _totalCount = A4.b_2.b.a(reader, customScalarAdapters)
            7 -> _progressCount = A4.b_2.b.a(reader, customScalarAdapters)
            8 -> _recommendCode = A4.b_2.i.a(reader, customScalarAdapters)
            else -> break
          }
        }
        // Seven fields are checked here. subtitle and recommendCode are not, so they reach Mission
        // as read, or as null when their key never came.
        val typename = _typename
        if (typename == null) {
          A4.f_2.a(reader, "__typename")
        }
        val id = _id
        if (id == null) {
          A4.f_2.a(reader, "id")
        }
        val imageUrl = _imageUrl
        if (imageUrl == null) {
          A4.f_2.a(reader, "imageUrl")
        }
        val status = _status
        if (status == null) {
          A4.f_2.a(reader, "status")
        }
        val name = _name
        if (name == null) {
          A4.f_2.a(reader, "name")
        }
        val totalCount = _totalCount
        if (totalCount == null) {
          A4.f_2.a(reader, "totalCount")
        }
        val progressCount = _progressCount
        if (progressCount == null) {
          A4.f_2.a(reader, "progressCount")
        }
        // The unchecked locals _subtitle and _recommendCode go in directly, while the other seven
        // fields use their checked copies.
        return MissionListQuery.Mission(
          __typename = typename,
          id = id,
          imageUrl = imageUrl,
          status = status,
          name = name,
          subtitle = _subtitle,
          totalCount = totalCount,
          progressCount = progressCount,
          recommendCode = _recommendCode
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionListQuery.Mission,
      ) {
        // Keys are written in RESPONSE_NAMES order, and each field uses the same A4.b_2 member or
        // MissionStatusAdapter as in a(...), which keeps reading and writing symmetric.
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.n1("id")
        A4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.n1("imageUrl")
        A4.b_2.a.b(writer, customScalarAdapters, value.imageUrl)
        writer.n1("status")
        MissionStatusAdapter.b(writer, customScalarAdapters, value.status)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("subtitle")
        A4.b_2.i.b(writer, customScalarAdapters, value.subtitle)
        writer.n1("totalCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
        writer.n1("progressCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
        writer.n1("recommendCode")
        A4.b_2.i.b(writer, customScalarAdapters, value.recommendCode)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "imageUrl",
        "status",
        "name",
        "subtitle",
        "totalCount",
        "progressCount",
        "recommendCode",
    )
}
