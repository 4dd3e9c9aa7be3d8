/*
 * Wraps the carousel fragment for HomeQuery's CurationTopic. Reading rewinds the object and hands
 * it to LessonGroupAdapter.read, and writing delegates to LessonGroupAdapter.writeValue, so
 * CurationTopic carries only that fragment, in its draneFenCarouselFragment field.
 */
package app.graphql.adapter2

import app.apollo.adapters.LessonGroupAdapter
import app.graphql.operations.HomeQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ScheduleDataAdapter : Adapter<HomeQuery.CurationTopic> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.CurationTopic {
    // The fragment adapter reads the object again from its start
    reader.rewind()
    val fragment = LessonGroupAdapter.read(reader, customScalarAdapters)
    return HomeQuery.CurationTopic(
        draneFenCarouselFragment = fragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.CurationTopic) {
    // No fields of CurationTopic are written beyond those of the fragment.
    LessonGroupAdapter.writeValue(writer, customScalarAdapters, value.draneFenCarouselFragment)
  }
}
