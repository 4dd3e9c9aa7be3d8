/*
 * Builds the NotRegisteredSubject alias of Subject1 by handing the whole current object to
 * SubjectFragmentAdapter; the wrapper adds no fields of its own.
 */
package app.graphql.adapter

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.elementary.MyPageProfileQuery.Subject1 as NotRegisteredSubject
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ProfileFragmentAdapter : Adapter<NotRegisteredSubject> {
  /**
   * Needs a reader that can rewind, because the fragment's fields sit in the same object that the
   * caller may already have partly read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotRegisteredSubject {
    // The fragment is read from the start of the same object
    reader.rewind()
    return NotRegisteredSubject(
        subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  /**
   * Writes only the fragment's fields; no wrapper fields are added.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotRegisteredSubject) {
    SubjectFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectFragment)
  }
}
