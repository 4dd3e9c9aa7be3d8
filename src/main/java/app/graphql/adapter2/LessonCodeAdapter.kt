/*
 * Converts LastStudiedLesson between JSON and its class, where both topicCode and lessonCode are
 * required strings. fromJson accepts the two names in any order, then checks each one before
 * building the value; toJson writes them topicCode first.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.operations.LastStudiedLessonQuery.LastStudiedLesson

object LessonCodeAdapter : Adapter<LastStudiedLesson> {
    private val RESPONSE_NAMES = listOf("topicCode", "lessonCode")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LastStudiedLesson {
        var topicCode: String? = null
        var lessonCode: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A second topicCode in the same object replaces the first, as with any repeated
                // name.
                0 -> topicCode =
                    Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lessonCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each field is checked separately; whatever missingField does, the !! on the return makes
        // a missing value fail before LastStudiedLesson is built.
        if (topicCode == null) {
            missingField(reader, "topicCode")
        }
        if (lessonCode == null) {
            missingField(reader, "lessonCode")
        }
        return LastStudiedLesson(topicCode!!, lessonCode!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastStudiedLesson,
    ) {
        writer.name("topicCode")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
        writer.name("lessonCode")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    }

}
