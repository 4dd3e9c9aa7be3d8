/*
 * Does the same fragment delegation as for Subject1 but produces Subject2, the shape
 * SubjectAdapter8 reads under "subject". fromJson rewinds and lets SubjectFragmentAdapter parse
 * the entire object. toJson passes the stored fragment back to that adapter, which writes its
 * fields into the current object.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.elementary.report.SubjectFragmentAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

object EntityRefWrapperAdapter : Adapter<CourseListUpdateMySchoolbookSeriesListMutation.Subject2> {

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListUpdateMySchoolbookSeriesListMutation.Subject2 {
    // Returns the reader to the start of the current object so the fragment sees every key,
    // including any read before this call.
    jsonReader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(jsonReader, customScalarAdapters)
    return CourseListUpdateMySchoolbookSeriesListMutation.Subject2(
            subjectFragment = subjectFragment
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseListUpdateMySchoolbookSeriesListMutation.Subject2) {
    SubjectFragmentAdapter.toJson(jsonWriter, customScalarAdapters, value.subjectFragment)
  }
}
