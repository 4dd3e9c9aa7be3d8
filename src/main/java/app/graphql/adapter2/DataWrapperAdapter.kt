/*
 * Wraps CourseRelatedInfoFragment for MissionDetailQuery's RelatedInfo3. Reading rewinds the JSON
 * object and hands it whole to CourseRelatedInfoFragmentAdapter, and writing delegates straight to
 * that adapter's write.
 */
package app.graphql.adapter2

import app.fragment.CourseRelatedInfoFragmentAdapter
import app.graphql.operations.MissionDetailQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DataWrapperAdapter : Adapter<MissionDetailQuery.RelatedInfo3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.RelatedInfo3 {
    // The fragment adapter reads the object again from its start
    reader.rewind()
    val CourseRelatedInfoFragment = CourseRelatedInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
    return MissionDetailQuery.RelatedInfo3(
        courseRelatedInfoFragment = CourseRelatedInfoFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.RelatedInfo3) {
    // RelatedInfo3 adds no fields of its own, so its JSON output is exactly the fragment's fields.
    CourseRelatedInfoFragmentAdapter.write(writer, customScalarAdapters, value.courseRelatedInfoFragment)
  }
}
