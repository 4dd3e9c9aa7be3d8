/*
 * Converts CourseDetailConfirmMissionsMutation.Data to and from its single "confirmMissions"
 * object, and hands that object's contents to ConfirmedMissionIdsAdapter2. On the read side, a
 * loops until reader.f1 gives an index that matches no branch, then requires the field to have
 * been assigned. On the write side, b forwards to writeValue. Both sides build the same A4.b_2.d
 * chain around ConfirmedMissionIdsAdapter2 and must stay alike.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.CourseDetailConfirmMissionsMutation

object ConfirmMissionsAdapter3 : A4.a_2<CourseDetailConfirmMissionsMutation.Data> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseDetailConfirmMissionsMutation.Data
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): CourseDetailConfirmMissionsMutation.Data {
        var field0: CourseDetailConfirmMissionsMutation.ConfirmMissions? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.d(ConfirmedMissionIdsAdapter2, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // When confirmMissions is missing, A4.f_2.a receives the reader and the key name, and then
        // MissingFieldException is thrown.
        if (field0 == null) {
            A4.f_2.a(reader, "confirmMissions")
            throw MissingFieldException()
        }
        return CourseDetailConfirmMissionsMutation.Data(
            confirmMissions = field0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseDetailConfirmMissionsMutation.Data
    ) {
        writer.n1("confirmMissions")
        A4.b_2.d(ConfirmedMissionIdsAdapter2, false, 1, null).b(writer, customScalarAdapters, value.confirmMissions)
    }

    private val FIELD_NAMES = listOf("confirmMissions")
}
