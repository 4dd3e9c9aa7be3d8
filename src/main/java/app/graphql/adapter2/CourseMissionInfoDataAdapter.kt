/*
 * Maps CourseQuery.RelatedInfo to and from JSON by passing the whole object to
 * CourseRelatedInfoFragmentAdapter and storing its result as the single fragment field. No field
 * is named here.
 */
package app.graphql.adapter2

import app.fragment.CourseRelatedInfoFragmentAdapter
import app.graphql.operations.CourseQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CourseMissionInfoDataAdapter: Adapter<CourseQuery.RelatedInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseQuery.RelatedInfo {
    // Rewinding to the start of the current object lets the fragment adapter read every field from
    // the beginning.
    reader.rewind()
    val courseRelatedInfoFragment = CourseRelatedInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
    return CourseQuery.RelatedInfo(
        courseRelatedInfoFragment = courseRelatedInfoFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      CourseQuery.RelatedInfo) {
    // The fragment writes its fields into the object that the caller has opened.
    CourseRelatedInfoFragmentAdapter.toJson(writer, customScalarAdapters,
        value.courseRelatedInfoFragment)
  }
}
