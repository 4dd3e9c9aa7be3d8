/*
 * Converts the ConfirmMissions object, whose only field is a list of strings under
 * "confirmedMissionIds", to and from the reader and writer. a collects the list in a loop keyed by
 * FIELD_NAMES and requires it before constructing the object. b forwards to writeValue, which
 * passes the key to writer.n1 and the list to the same A4.b_2.a chain.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.CourseDetailConfirmMissionsMutation

object ConfirmedMissionIdsAdapter2 : A4.a_2<CourseDetailConfirmMissionsMutation.ConfirmMissions> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseDetailConfirmMissionsMutation.ConfirmMissions
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): CourseDetailConfirmMissionsMutation.ConfirmMissions {
        var field0: List<String>? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.a(A4.b_2.a).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty list passes this check; only a list that was never assigned counts as missing.
        if (field0 == null) {
            A4.f_2.a(reader, "confirmedMissionIds")
            throw MissingFieldException()
        }
        return CourseDetailConfirmMissionsMutation.ConfirmMissions(
            confirmedMissionIds = field0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseDetailConfirmMissionsMutation.ConfirmMissions
    ) {
        writer.n1("confirmedMissionIds")
        A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.confirmedMissionIds)
    }

    private val FIELD_NAMES = listOf("confirmedMissionIds")
}
