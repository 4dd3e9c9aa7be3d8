/*
 * Converts the Data of UpdateMissionAnimationStatusMutation to and from JSON. Reading looks only
 * for the updateRecommendedLessonAnimationStatus field and hands its object to the typename
 * adapter; writing emits that single field the same way.
 */
package adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.mission.mutation.UpdateMissionAnimationStatusMutation.Data
import app.mission.mutation.UpdateMissionAnimationStatusMutation.UpdateRecommendedLessonAnimationStatus

object UpdateRecommendedLessonAnimationStatusAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("updateRecommendedLessonAnimationStatus")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var updateRecommendedLessonAnimationStatus: UpdateRecommendedLessonAnimationStatus? = null

        // For {"updateRecommendedLessonAnimationStatus":{"__typename":"T"}}, selectName first
        // returns 0 and the nested object is read; the next call returns a non-zero value and the
        // loop stops.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updateRecommendedLessonAnimationStatus = UpdateRecommendedLessonAnimationStatusTypenameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field never appeared, missingField raises an error, so Data is never built with a
        // null status.
        return Data(
            updateRecommendedLessonAnimationStatus = updateRecommendedLessonAnimationStatus ?: missingField(reader, "updateRecommendedLessonAnimationStatus")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        // Only the name and value are written, so the caller must have opened the surrounding
        // object.
        writer.name("updateRecommendedLessonAnimationStatus")
        UpdateRecommendedLessonAnimationStatusTypenameAdapter.obj().toJson(writer, customScalarAdapters, value.updateRecommendedLessonAnimationStatus)
    }
}
