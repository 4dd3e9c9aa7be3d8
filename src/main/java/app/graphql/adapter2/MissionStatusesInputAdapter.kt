/*
 * Writes the variables of the mission list query as one "missionStatuses" key holding a JSON
 * array, with MissionStatusAdapter writing each status in the operation's list through the list
 * wrapper.
 */
package app.graphql.adapter2

import app.context.Adapters
import apollo.adapter.MissionStatusAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionListQuery

object MissionStatusesInputAdapter {

  fun write(jsonWriter: JsonWriter, value: MissionListQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    jsonWriter.name("missionStatuses")
    Adapters.list(MissionStatusAdapter).toJson(jsonWriter, customScalarAdapters, value.missionStatuses)
  }
}
