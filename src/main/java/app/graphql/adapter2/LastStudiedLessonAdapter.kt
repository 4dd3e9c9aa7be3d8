/*
 * Converts LastStudiedLessonQuery data between JSON and Data, with the optional lastStudiedLesson
 * object handled by LessonCodeAdapter inside a nullable wrapper.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.LastStudiedLessonQuery

object LastStudiedLessonAdapter : Adapter<LastStudiedLessonQuery.Data> {
    private val RESPONSE_NAMES = listOf("lastStudiedLesson")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LastStudiedLessonQuery.Data {
        // Stays null if the name never appears; unlike the adapters that call missingField, a
        // missing lastStudiedLesson is accepted and gives Data with a null lesson.
        var lastStudiedLesson: LastStudiedLessonQuery.LastStudiedLesson? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lastStudiedLesson =
                    Adapters.nullable(Adapters.obj(LessonCodeAdapter)).fromJson(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        return LastStudiedLessonQuery.Data(lastStudiedLesson)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastStudiedLessonQuery.Data,
    ) {
        // The name is written even for a null lesson, so the output always carries the key.
        writer.name("lastStudiedLesson")
        Adapters.nullable(Adapters.obj(LessonCodeAdapter)).toJson(writer,
            customScalarAdapters,
            value.lastStudiedLesson)
    }
}
