/*
 * Converts CourseFilteredByRecommendedTopics of MissionDetailQuery to and from JSON. Its single
 * nullable course field goes to SeriesAdapter in both directions.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.operations.MissionDetailQuery.CourseFilteredByRecommendedTopics
import app.graphql.operations.MissionDetailQuery.Course3

object CourseWrapperAdapter : Adapter<CourseFilteredByRecommendedTopics> {
  private val RESPONSE_NAMES = listOf<String>(
    "course",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseFilteredByRecommendedTopics {
    var course: Course3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // toJson uses the same nullable(wrap(SeriesAdapter, true)) chain, so reading and writing
        // agree on shape. course stays null if the key is absent.
        0 -> course = Adapters.nullable(Adapters.wrap(SeriesAdapter, true)).fromJson(reader, customScalarAdapters)
        else ->  {
          return CourseFilteredByRecommendedTopics(
            course =course
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFilteredByRecommendedTopics) {

    // The key is written even when course is null.
    writer.name("course")
    Adapters.nullable(Adapters.wrap(SeriesAdapter, true)).toJson(writer, customScalarAdapters, value.course)
  }
}
