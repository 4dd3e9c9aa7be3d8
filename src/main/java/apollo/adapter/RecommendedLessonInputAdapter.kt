/*
 * Serialises an UpdateRecommendedLessonAnimationStatusInput into GraphQL variables JSON and throws
 * if asked to read one. recommendedLessonId is always written as a plain string. clientMutationId
 * appears only when the caller set it to Optional.Present.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import app.context.StringAdapter
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.UpdateRecommendedLessonAnimationStatusInput

object RecommendedLessonInputAdapter : Adapter<UpdateRecommendedLessonAnimationStatusInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateRecommendedLessonAnimationStatusInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateRecommendedLessonAnimationStatusInput,
  ) {
    // Skipping this whole block for Optional.Absent keeps the key out of the request instead of
    // sending null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // Required field, written on every call with the non-null string adapter.
    writer.name("recommendedLessonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.recommendedLessonId)
  }
}
