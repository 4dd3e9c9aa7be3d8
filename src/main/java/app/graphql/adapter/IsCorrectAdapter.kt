/*
 * Maps a LessonSessionAnswerUsage to and from JSON holding one required boolean, isCorrect.
 * fromJson loops over names until selectName reports no further wanted name, so other keys never
 * reach the result. A missing isCorrect throws rather than defaulting to false. writeValue emits
 * only the name and value and leaves the braces to an enclosing object adapter.
 */
package app.graphql.adapter

import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LessonSessionAnswerUsage
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IsCorrectAdapter : Adapter<LessonSessionAnswerUsage> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "isCorrect",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonSessionAnswerUsage) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonSessionAnswerUsage {
    var isCorrect: Boolean? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // BooleanAdapter reads a JSON boolean; a JSON null at this key fails there, because the
        // field is non-nullable.
        0 -> isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (isCorrect== null) {
      missingField(reader, "isCorrect")
    }
    return LessonSessionAnswerUsage(
      isCorrect= isCorrect
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LessonSessionAnswerUsage) {
    writer.name("isCorrect")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
  }
}
