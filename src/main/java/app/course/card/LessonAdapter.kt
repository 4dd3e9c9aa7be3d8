/*
 * Parses and writes one lesson of a TopicCardFragment, whose own "code" key shares one JSON object
 * with the fields of LessonItemFragment. fromJson first scans for "code", then rewinds and hands
 * the whole object to LessonItemFragmentAdapter. toJson writes "code" and then lets that adapter
 * add its fields to the same object.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LessonAdapter: Adapter<TopicCardFragment.Lesson> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicCardFragment.Lesson {
      var code: String? = null
      // selectName returns 0 for "code", and any other result ends the scan, so keys after the
      // first unmatched result are left for the fragment pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      val accordionLessonItemFragment = LessonItemFragmentAdapter.fromJson(reader, customScalarAdapters)
      return TopicCardFragment.Lesson(
        code = code ?: missingField(reader, "code"),
        accordionLessonItemFragment = accordionLessonItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopicCardFragment.Lesson,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      LessonItemFragmentAdapter.toJson(writer, customScalarAdapters, value.accordionLessonItemFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "code",
    )
}
