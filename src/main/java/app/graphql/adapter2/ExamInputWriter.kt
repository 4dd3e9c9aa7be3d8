/*
 * Serializes the variables of ConfirmMissionsMutation. writeInput emits an input name, then writes
 * the mutation's input value as an object through MissionIdsAdapter wrapped by obj(). The caller
 * must already have an enclosing JSON object open for the name to go into.
 */
package app.graphql.adapter2

import apollo.adapter.MissionIdsAdapter
import app.graphql.operations.ConfirmMissionsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object ExamInputWriter {
  fun writeInput(
    writer: JsonWriter,
    value: ConfirmMissionsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefault: Boolean
  ) {
    writer.name("input")
    MissionIdsAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
