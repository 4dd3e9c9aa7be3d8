/*
 * Writes the CoursesWithCategoriesQuery variables, in this order: subjectCode, gradeCode,
 * missionStatuses and courseMissionInfoMissionOrderBy. The enum-like values go through their own
 * adapters, and gradeCode uses the A4.b_2.a string adapter.
 */
package app.graphql.adapter2

import apollo.adapter.CourseMissionInfoOrderByAdapter
import apollo.adapter.MissionStatusAdapter
import apollo.adapter.SubjectCodeAdapter
import app.graphql.operations.CoursesWithCategoriesQuery

internal object VariablesWriter {
    fun writeVariables(writer: E4.g_2, value: CoursesWithCategoriesQuery, customScalarAdapters: A4.q_2, withDefaultValues: Boolean) {
        writer.n1("subjectCode")
        SubjectCodeAdapter.writeValue(writer, customScalarAdapters, value.subjectCode)
        writer.n1("gradeCode")
        A4.b_2.a.b(writer, customScalarAdapters, value.gradeCode)
        writer.n1("missionStatuses")
        // missionStatuses is a list. Each element goes through MissionStatusAdapter, wrapped by
        // A4.b_2.a, and is sent with the wrapper's d method.
        A4.b_2.a(MissionStatusAdapter).d(writer, customScalarAdapters, value.missionStatuses)
        writer.n1("courseMissionInfoMissionOrderBy")
        CourseMissionInfoOrderByAdapter.writeValue(writer, customScalarAdapters, value.courseMissionInfoMissionOrderBy)
    }
}
