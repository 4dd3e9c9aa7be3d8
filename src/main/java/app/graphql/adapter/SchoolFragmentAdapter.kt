/*
 * Builds the SelectedSubject alias of Subject2 from the SubjectFragmentAdapter result, reading the
 * same object rather than a nested one.
 */
package app.graphql.adapter

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.elementary.MyPageProfileQuery.Subject2 as SelectedSubject
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SchoolFragmentAdapter : Adapter<SelectedSubject> {
  /**
   * Rewinding first means that fields an outer read has already consumed are seen again by the
   * fragment adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedSubject {
    // The fragment is read from the start of the same object
    reader.rewind()
    return SelectedSubject(
        subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  /**
   * The output is exactly the fragment's fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectedSubject) {
    SubjectFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectFragment)
  }
}
