/*
 * Turns a subject object into SchoolbookSeriesFragment.Subject by rewinding the reader and letting
 * SubjectFragmentAdapter parse the same object. It depends on the caller handing it a buffered
 * reader, as obj(true) does. Writing emits the fragment's fields directly into the already open
 * object.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SubjectAdapter : Adapter<SchoolbookSeriesFragment.Subject> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchoolbookSeriesFragment.Subject {
    // The fragment reads the same object again from its start.
    reader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    return SchoolbookSeriesFragment.Subject(
      subjectFragment = subjectFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SchoolbookSeriesFragment.Subject
  ) {
    SubjectFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectFragment)
  }
}
