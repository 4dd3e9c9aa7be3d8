/*
 * Writes MissionDetailQuery's missionId variable under the key "missionId" through the string
 * member A4.b_2.a.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

public object MissionIdWriter {
    public fun  write(
        writer: E4.g_2,
        value: MissionDetailQuery,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean,
    ) {
        writer.n1("missionId")
        A4.b_2.a.b(writer,customScalarAdapters, value.missionId,)
    }
}
