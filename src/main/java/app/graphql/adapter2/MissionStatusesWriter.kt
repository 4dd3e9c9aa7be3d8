/*
 * Writes HomeQuery's missionStatuses variable under the key "missionStatuses". The whole
 * collection goes to MissionStatusAdapter wrapped by A4.b_2.a.
 */
package app.graphql.adapter2

import app.graphql.operations.HomeQuery
import apollo.adapter.MissionStatusAdapter

public object MissionStatusesWriter {
    public fun  write(
        writer: E4.g_2,
        value: HomeQuery,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean,
    ) {
        writer.n1("missionStatuses")
        A4.b_2.a(MissionStatusAdapter).d(writer,customScalarAdapters, value.missionStatuses,)
    }
}
