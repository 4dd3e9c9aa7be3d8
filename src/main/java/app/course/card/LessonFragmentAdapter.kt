/*
 * Performs the same two-pass read as for TopicCardFragment lessons but builds
 * TopicCardWithProgressFragment.Lesson. fromJson collects "code", rewinds, and lets
 * LessonItemFragmentAdapter parse the same object into accordionLessonItemFragment. toJson writes
 * no object brackets of its own, so the caller must open and close the enclosing object around it.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LessonFragmentAdapter : Adapter<TopicCardWithProgressFragment.Lesson> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicCardWithProgressFragment.Lesson {
        var code: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val accordionLessonItemFragment =
            LessonItemFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A lesson object without a "code" key makes fromJson fail through missingField instead of
        // returning a lesson.
        return TopicCardWithProgressFragment.Lesson(
            code = code ?: missingField(reader, "code"),
            accordionLessonItemFragment = accordionLessonItemFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TopicCardWithProgressFragment.Lesson,
    ) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        LessonItemFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.accordionLessonItemFragment
        )
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "code",
    )
}
