/*
 * Converts HomeQuery.Mission, a flat record of nine scalar and enum fields, to and from the reader
 * and writer. a gathers each key into its own local in a loop, then checks the seven required ones
 * before building the Mission. writeValue passes all nine keys to writer.n1 in FIELD_NAMES order,
 * each followed by its value. Required Strings use A4.b_2.a and unchecked ones use A4.b_2.i, the
 * two counts use A4.b_2.b, and status goes through MissionStatusAdapter.instance.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.HomeQuery
import apollo.adapter.MissionStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

object MissionAdapter2 : A4.a_2<HomeQuery.Mission> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.Mission
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): HomeQuery.Mission {
        // Locals field0 to field8 line up with FIELD_NAMES positions 0 to 8. field5 (subtitle) and
        // field8 (recommendCode) are the only ones never null-checked and may reach the
        // constructor as null.
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: MissionStatus? = null
        var field4: String? = null
        var field5: String? = null
        var field6: Int? = null
        var field7: Int? = null
        var field8: String? = null

        while (true) {
            // For example, index 6 stores into field6 as totalCount and index 7 into field7 as
            // progressCount. Swapping those two branch numbers would silently exchange the two
            // Ints with no error.
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> field1 = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> field2 = A4.b_2.a.a(reader, customScalarAdapters)
                3 -> field3 = MissionStatusAdapter.instance.a(reader, customScalarAdapters)
                4 -> field4 = A4.b_2.a.a(reader, customScalarAdapters)
                5 -> field5 = A4.b_2.i.a(reader, customScalarAdapters)
                6 -> field6 = A4.b_2.b.a(reader, customScalarAdapters)
                7 -> field7 = A4.b_2.b.a(reader, customScalarAdapters)
                8 -> field8 = A4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run in field order. With both id and name absent, the exception follows A4.f_2.a
        // receiving "id", and name is never reported.
        if (field0 == null) {
            A4.f_2.a(reader, "__typename")
            throw MissingFieldException()
        }
        if (field1 == null) {
            A4.f_2.a(reader, "id")
            throw MissingFieldException()
        }
        if (field2 == null) {
            A4.f_2.a(reader, "imageUrl")
            throw MissingFieldException()
        }
        if (field3 == null) {
            A4.f_2.a(reader, "status")
            throw MissingFieldException()
        }
        if (field4 == null) {
            A4.f_2.a(reader, "name")
            throw MissingFieldException()
        }
        if (field6 == null) {
            A4.f_2.a(reader, "totalCount")
            throw MissingFieldException()
        }
        if (field7 == null) {
            A4.f_2.a(reader, "progressCount")
            throw MissingFieldException()
        }
        return HomeQuery.Mission(
            __typename = field0,
            id = field1,
            imageUrl = field2,
            status = field3,
            name = field4,
            subtitle = field5,
            totalCount = field6,
            progressCount = field7,
            recommendCode = field8,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.Mission
    ) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.n1("id")
        A4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.n1("imageUrl")
        A4.b_2.a.b(writer, customScalarAdapters, value.imageUrl)
        writer.n1("status")
        // status uses the enum adapter's writeValue instead of an A4.b_2 call, matching the
        // MissionStatusAdapter.instance read in branch 3.
        MissionStatusAdapter.instance.writeValue(writer, customScalarAdapters, value.status)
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

    /**
     * There is one name per when branch, and the writer uses the same order. Adding a field
     * therefore needs a new local, a new branch, a matching writeValue pair and, if required, a
     * new check.
     */
    private val FIELD_NAMES = listOf("__typename", "id", "imageUrl", "status", "name", "subtitle", "totalCount", "progressCount", "recommendCode")
}
