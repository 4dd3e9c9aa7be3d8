/*
 * Same shape as CourseFragmentHolderAdapter, but for CoursesWithCategoriesQuery.Subject. The
 * reader is rewound so SubjectFragmentAdapter parses the whole object into subjectFragment, and
 * writing hands that fragment back to SubjectFragmentAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.CoursesWithCategoriesQuery.Subject

object FragmentHolderAdapter : Adapter<Subject> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subject {
    reader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Subject(
      subjectFragment = subjectFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subject) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Public, so code holding a Subject can write its fragment fields into an object it has already
   * opened without calling toJson.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subject) {
    SubjectFragmentAdapter.write(writer, customScalarAdapters, value.subjectFragment)
  }
}
