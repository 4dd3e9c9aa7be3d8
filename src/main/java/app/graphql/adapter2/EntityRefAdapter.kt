/*
 * Wraps the subject fragment for the Subject1 shape of the schoolbook-series mutation. Nothing is
 * read field by field here. fromJson rewinds the reader so SubjectFragmentAdapter parses the whole
 * object from its start, and toJson hands the fragment straight back to that adapter.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.elementary.report.SubjectFragmentAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

object EntityRefAdapter : Adapter<CourseListUpdateMySchoolbookSeriesListMutation.Subject1> {

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListUpdateMySchoolbookSeriesListMutation.Subject1 {
    // Without the rewind, the fragment adapter would start wherever the reader currently sits
    // rather than at the object's first key.
    jsonReader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(jsonReader, customScalarAdapters)
    return CourseListUpdateMySchoolbookSeriesListMutation.Subject1(
            subjectFragment = subjectFragment
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseListUpdateMySchoolbookSeriesListMutation.Subject1) {
    SubjectFragmentAdapter.toJson(jsonWriter, customScalarAdapters, value.subjectFragment)
  }
}
