/*
 * Maps the content search result of ContentSearchResultQuery, a total count plus a list of
 * courses, to and from JSON. Each course element goes through FragmentWrapperAdapter2 wrapped by
 * obj(true) and list(), so the same element adapter serves both reading and writing.
 */
package app.graphql.adapter2

import app.graphql.operations.ContentSearchResultQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CourseCountAdapter : Adapter<ContentSearchResultQuery.ContentSearchResult> {
  private val RESPONSE_NAMES = listOf<String>("count", "courses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentSearchResultQuery.ContentSearchResult {
    var count: Int? = null
    var courses: kotlin.collections.List<ContentSearchResultQuery.Course>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each course object before handing it to FragmentWrapperAdapter2, which
        // lets that adapter read the object more than once. list() applies this to every element
        // of the array.
        1 -> courses = FragmentWrapperAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // count is checked before courses, and missingField throws at the first absent one. For
    // example, a response that holds only courses fails on count.
    if (count == null) {
      missingField(reader, "count")
    }
    if (courses == null) {
      missingField(reader, "courses")
    } else {
      return ContentSearchResultQuery.ContentSearchResult(
          count = count,
          courses = courses
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentSearchResultQuery.ContentSearchResult) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ContentSearchResultQuery.ContentSearchResult) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("courses")
    FragmentWrapperAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.courses)
  }
}
