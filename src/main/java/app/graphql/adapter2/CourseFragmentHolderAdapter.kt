/*
 * Wraps the SubjectFragment data of one CoursesWithCategoriesQuery subject type. fromJson rewinds
 * the reader and hands the whole object to SubjectFragmentAdapter. toJson passes the stored
 * fragment back to that adapter through writeValue.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.CoursesWithCategoriesQuery.Subject1 as NotRegisteredSeriesSubject

object CourseFragmentHolderAdapter : Adapter<NotRegisteredSeriesSubject> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotRegisteredSeriesSubject {
    // No field is read here. Rewinding first lets the fragment adapter start at the object's
    // beginning even if the caller has already read part of it.
    reader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    return NotRegisteredSeriesSubject(
      subjectFragment = subjectFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotRegisteredSeriesSubject) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotRegisteredSeriesSubject) {
    SubjectFragmentAdapter.write(writer, customScalarAdapters, value.subjectFragment)
  }
}
