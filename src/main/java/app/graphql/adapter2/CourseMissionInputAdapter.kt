/*
 * Writes the variables of CourseQuery as JSON fields. "courseCode" and the "missionStatuses" list
 * are written on every call, each status through MissionStatusAdapter. The order-by field depends
 * on whether the caller supplied it.
 */
package app.graphql.adapter2

import apollo.adapter.CourseMissionInfoOrderByAdapter
import apollo.adapter.MissionStatusAdapter
import app.graphql.operations.CourseQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object CourseMissionInputAdapter {
    fun write(
        writer: JsonWriter,
        value: CourseQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("courseCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.courseCode)
        writer.name("missionStatuses")
        MissionStatusAdapter
            .list()
            .toJson(writer, customScalarAdapters, value.missionStatuses)
        // An absent Optional writes no key at all. A Present value is unwrapped by present(), and
        // nullable() writes JSON null when that value is null, so Present(null) sends an explicit
        // null.
        if (value.courseMissionInfoMissionOrderBy is Optional.Present) {
            writer.name("courseMissionInfoMissionOrderBy")
            CourseMissionInfoOrderByAdapter
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.courseMissionInfoMissionOrderBy)
        }
    }
}
