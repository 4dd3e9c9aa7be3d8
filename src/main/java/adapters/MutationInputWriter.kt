/*
 * Writes the mutation's variables as one "input" field whose object body comes from
 * RecommendedLessonInputAdapter wrapped by obj().
 */
package adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.mission.mutation.UpdateMissionAnimationStatusMutation
import apollo.adapter.RecommendedLessonInputAdapter

object MutationInputWriter {
    fun writeInput(writer: JsonWriter, value: UpdateMissionAnimationStatusMutation, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {
        // The writer must already be inside an open JSON object, since name() only applies there.
        writer.name("input")
        RecommendedLessonInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
