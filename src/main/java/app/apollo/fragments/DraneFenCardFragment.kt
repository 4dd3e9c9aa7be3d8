/*
 * Holds one curation-carousel lesson card and converts it to and from Apollo JSON. fromJson
 * gathers each field into a nullable local as its name arrives, in any order. It then builds the
 * card, failing through missingField when a field never came. toJson writes the six fields back in
 * a fixed order, as names and values only, so the caller opens and closes the surrounding JSON
 * object.
 */
package app.apollo.fragments

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The fragment `DraneFenCardFragment on CurationTopicLesson { completed mainTitle subTitle thumbnailUrl topicCode lessonCode }`
 * (HomeQuery's curation carousel).
 */
data class DraneFenCardFragment(
    val completed: Boolean,
    val mainTitle: String,
    val subTitle: String,
    val thumbnailUrl: String,
    val topicCode: String,
    val lessonCode: String,
) : A4.w_2.a_2

/**
 * Reads and writes DraneFenCardFragment field by field; every field is required.
 */
object LessonFragmentAdapter : Adapter<DraneFenCardFragment> {
  /**
   * A name's position here is the index selectName returns, and the when branches below are
   * numbered to match. Reordering this list without them would put values into the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("completed", "mainTitle", "subTitle", "thumbnailUrl", "topicCode", "lessonCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraneFenCardFragment {
    var completed: Boolean? = null
    var mainTitle: String? = null
    var subTitle: String? = null
    var thumbnailUrl: String? = null
    var topicCode: String? = null
    var lessonCode: String? = null
    // Loops until selectName returns something outside 0 to 5. A name that appears twice keeps its
    // last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> mainTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> topicCode = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> lessonCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField stands in for both Boolean and String here, so it ends the call by throwing
    // rather than returning a value.
    return DraneFenCardFragment(
      completed = completed ?: missingField(reader, "completed"),
      mainTitle = mainTitle ?: missingField(reader, "mainTitle"),
      subTitle = subTitle ?: missingField(reader, "subTitle"),
      thumbnailUrl = thumbnailUrl ?: missingField(reader, "thumbnailUrl"),
      topicCode = topicCode ?: missingField(reader, "topicCode"),
      lessonCode = lessonCode ?: missingField(reader, "lessonCode"),
    )
  }

  /**
   * Writes fields in the same order as RESPONSE_NAMES, though fromJson does not depend on that
   * order when reading back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraneFenCardFragment) {
    writer.name("completed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
    writer.name("mainTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.mainTitle)
    writer.name("subTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
    writer.name("thumbnailUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
  }
}
