/*
 * Converts the pair of topic and lesson code strings in TopicCardMyEdgeLessonFragment to and from
 * JSON. Reading gathers both strings by key in any order and builds the fragment once no further
 * listed name is reported; writing emits topicCode, then lessonCode.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TopicLessonCodesAdapter : Adapter<TopicCardMyEdgeLessonFragment> {
    private val RESPONSE_NAMES = listOf("topicCode", "lessonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicCardMyEdgeLessonFragment {
        var topicCode: String? = null
        var lessonCode: String? = null

        while (true) {
            // Index 0 is topicCode and 1 is lessonCode, matching RESPONSE_NAMES; reordering that
            // list without changing these branches would swap the two codes.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> topicCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lessonCode = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return TopicCardMyEdgeLessonFragment(
                        topicCode = topicCode ?: missingField(reader, "topicCode"),
                        lessonCode = lessonCode ?: missingField(reader, "lessonCode")
                    )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicCardMyEdgeLessonFragment) {
        writer.name("topicCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)

        writer.name("lessonCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    }
}
