/*
 * Wraps the result of SubjectOptionAdapter as CoursesWithCategoriesQuery.Grade, stored under
 * gradeListModalItemFragment. Both directions delegate fully to that adapter; this object reads
 * and writes no field itself.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CoursesWithCategoriesQuery
import feature.learning.subject.SubjectOptionAdapter

object FragmentWrapperAdapter : Adapter<CoursesWithCategoriesQuery.Grade> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesWithCategoriesQuery.Grade {

    // Rewinds to the object's start so SubjectOptionAdapter reads it from its first field.
    reader.rewind()
    val gradeListModalItemFragment = SubjectOptionAdapter.fromJson(reader, customScalarAdapters)

    return CoursesWithCategoriesQuery.Grade(
      gradeListModalItemFragment = gradeListModalItemFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesWithCategoriesQuery.Grade) {
    SubjectOptionAdapter.toJson(writer, customScalarAdapters, value.gradeListModalItemFragment)
  }
}
