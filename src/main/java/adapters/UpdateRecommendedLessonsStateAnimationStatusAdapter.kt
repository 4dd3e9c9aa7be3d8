/*
 * Converts the Data of UpdateMissionsStateAnimationStatusMutation to and from JSON. It recognises
 * one response field, updateRecommendedLessonsStateAnimationStatus, and delegates that field's
 * object to the matching typename adapter in both directions.
 */
package adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.mission.mutation.UpdateMissionsStateAnimationStatusMutation.Data
import app.mission.mutation.UpdateMissionsStateAnimationStatusMutation.UpdateRecommendedLessonsStateAnimationStatus

object UpdateRecommendedLessonsStateAnimationStatusAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("updateRecommendedLessonsStateAnimationStatus")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var updateRecommendedLessonsStateAnimationStatus: UpdateRecommendedLessonsStateAnimationStatus? = null

        // Each selectName call returns 0 while the listed field is found; any other result breaks
        // out. For {"updateRecommendedLessonsStateAnimationStatus":{"__typename":"T"}} the body
        // runs once, then the loop ends.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updateRecommendedLessonsStateAnimationStatus = UpdateRecommendedLessonsStateAnimationStatusTypenameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without the field reaches missingField, which raises an error instead of
        // yielding a null status.
        return Data(
            updateRecommendedLessonsStateAnimationStatus = updateRecommendedLessonsStateAnimationStatus ?: missingField(reader, "updateRecommendedLessonsStateAnimationStatus")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        // Emits only the name and nested value, so an enclosing object must already be open on the
        // writer.
        writer.name("updateRecommendedLessonsStateAnimationStatus")
        UpdateRecommendedLessonsStateAnimationStatusTypenameAdapter.obj().toJson(writer, customScalarAdapters, value.updateRecommendedLessonsStateAnimationStatus)
    }
}
