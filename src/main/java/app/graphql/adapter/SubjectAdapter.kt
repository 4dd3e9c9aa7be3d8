/*
 * Wraps SubjectFragmentAdapter to build the profile query's Subject, reading the fragment's fields
 * from the current object.
 */
package app.graphql.adapter

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.elementary.MyPageProfileQuery.Subject
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SubjectAdapter : Adapter<Subject> {
  /**
   * The rewind requires a buffered reader; without it the fragment would miss fields already
   * passed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subject {
    // The fragment is read from the start of the same object
    reader.rewind()
    return Subject(
        subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  /**
   * Serialization is handed entirely to the fragment adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subject) {
    SubjectFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectFragment)
  }
}
