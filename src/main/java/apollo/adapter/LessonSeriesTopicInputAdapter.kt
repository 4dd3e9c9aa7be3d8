package apollo.adapter

import json.JsonReader
import json.JsonWriter
import app.context.Adapter
import app.context.CustomScalarAdapters
import app.context.NullableStringAdapter
import app.context.Optional
import app.context.StringAdapter
import app.context.presentAdapter
import app.input.UpdateRecommendedLessonsByPointerInput

/**
 * Serialises UpdateRecommendedLessonsByPointerInput; reading is not supported.
 */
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
    // clientMutationId is written only when Present.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // The lesson, series and topic codes are all required and always written.
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    writer.name("seriesCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesCode)
    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
