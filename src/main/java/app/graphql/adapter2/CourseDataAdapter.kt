/*
 * Maps BrivoZoCourseQuery.MyEdgeLesson to and from JSON by handing the whole object to
 * TopicLessonCodesAdapter and wrapping its result as the fragment field. The wrapper reads and
 * writes no fields of its own.
 */
package app.graphql.adapter2

import app.apollo.adapters.TopicLessonCodesAdapter
import app.graphql.operations.BrivoZoCourseQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CourseDataAdapter: Adapter<BrivoZoCourseQuery.MyEdgeLesson> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrivoZoCourseQuery.MyEdgeLesson {
    // The reader must return to the start of the current object so that the fragment adapter reads
    // its fields from the beginning.
    reader.rewind()
    val topicLessonCodes = TopicLessonCodesAdapter.fromJson(reader, customScalarAdapters)
    return BrivoZoCourseQuery.MyEdgeLesson(
        topicCardMyEdgeLessonFragment = topicLessonCodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BrivoZoCourseQuery.MyEdgeLesson) {
    // The fragment's fields go straight into the object that the caller has already opened.
    TopicLessonCodesAdapter.toJson(writer, customScalarAdapters,
        value.topicCardMyEdgeLessonFragment)
  }
}
