/*
 * Wraps CourseRelatedInfoFragment for MissionDetailQuery's RelatedInfo. Reading rewinds the JSON
 * object and passes it whole to CourseRelatedInfoFragmentAdapter, and writing delegates directly
 * to that adapter's write.
 */
package app.graphql.adapter2

import app.fragment.CourseRelatedInfoFragmentAdapter
import app.graphql.operations.MissionDetailQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExamDataAdapter : Adapter<MissionDetailQuery.RelatedInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.RelatedInfo {
    // The fragment adapter reads the object again from its start
    reader.rewind()
    val CourseRelatedInfoFragment = CourseRelatedInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
    return MissionDetailQuery.RelatedInfo(
        courseRelatedInfoFragment = CourseRelatedInfoFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.RelatedInfo) {
    // RelatedInfo holds nothing besides the fragment, so its JSON output is exactly the fragment's
    // fields.
    CourseRelatedInfoFragmentAdapter.write(writer, customScalarAdapters, value.courseRelatedInfoFragment)
  }
}
