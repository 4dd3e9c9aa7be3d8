/*
 * Writes the lessonCode variable of the last-studied lesson session query as a JSON string under
 * its own key. The writer must already be inside an open object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object LessonCodeInputAdapter {

    fun writeInput(
        writer: JsonWriter,
        value:
            app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery,
        customScalarAdapters: CustomScalarAdapters,
        omitDefaultValues: Boolean,
    ) {
        writer.name("lessonCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    }
}
