/*
 * Reads and writes the nested status object of UpdateMissionAnimationStatusMutation, whose only
 * field is __typename, through Apollo's StringAdapter. The Data adapter above reaches it through
 * obj(), which supplies the enclosing braces.
 */
package adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.mission.mutation.UpdateMissionAnimationStatusMutation.UpdateRecommendedLessonAnimationStatus

object UpdateRecommendedLessonAnimationStatusTypenameAdapter : Adapter<UpdateRecommendedLessonAnimationStatus> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateRecommendedLessonAnimationStatus {
        var typename: String? = null

        // With {"__typename":"T"}, the first selectName returns 0 and typename becomes "T"; the
        // next returns a non-zero value and ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename makes missingField raise an error instead of returning an object
        // with a null name.
        return UpdateRecommendedLessonAnimationStatus(
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateRecommendedLessonAnimationStatus
    ) {
        // Writes the field without beginObject, relying on the obj() wrapper to open and close the
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
