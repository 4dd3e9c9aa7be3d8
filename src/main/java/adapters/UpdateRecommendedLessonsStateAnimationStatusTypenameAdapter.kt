/*
 * Reads and writes the nested status object of UpdateMissionsStateAnimationStatusMutation, whose
 * sole field is __typename, using StringAdapter for the value. The Data adapter above calls it
 * through obj().
 */
package adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.mission.mutation.UpdateMissionsStateAnimationStatusMutation.UpdateRecommendedLessonsStateAnimationStatus

object UpdateRecommendedLessonsStateAnimationStatusTypenameAdapter : Adapter<UpdateRecommendedLessonsStateAnimationStatus> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateRecommendedLessonsStateAnimationStatus {
        var typename: String? = null

        // Given {"__typename":"T"}, the first pass stores "T" in typename and the second pass sees
        // no listed name and exits.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If __typename never appeared, missingField raises an error, so the result always carries
        // a non-null name.
        return UpdateRecommendedLessonsStateAnimationStatus(
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateRecommendedLessonsStateAnimationStatus
    ) {
        // The braces come from the obj() wrapper, so only the field name and string value are
        // written here.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
