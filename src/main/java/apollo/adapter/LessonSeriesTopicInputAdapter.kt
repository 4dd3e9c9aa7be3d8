/*
 * Serialises an UpdateRecommendedLessonsByPointerInput into GraphQL variables JSON; reading one
 * throws, because input objects do not appear in responses. The three required string codes,
 * lessonCode, seriesCode and topicCode, are written on every call. clientMutationId is added only
 * when it is Optional.Present.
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
import app.input.UpdateRecommendedLessonsByPointerInput

object LessonSeriesTopicInputAdapter : Adapter<UpdateRecommendedLessonsByPointerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateRecommendedLessonsByPointerInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateRecommendedLessonsByPointerInput,
  ) {
    // An Absent clientMutationId writes nothing at all, while Present(null) writes the key with a
    // JSON null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // Each name call must be followed by exactly one value write, so a name and its value cannot
    // be separated.
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    writer.name("seriesCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesCode)
    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
