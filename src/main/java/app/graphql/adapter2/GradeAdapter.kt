/*
 * Builds one junior-high grade entry by handing the whole JSON object to CodedLabelAdapter and
 * storing its result as the item fragment. JuniorHighSchoolGradesAdapter calls this for each
 * element of its list, through Adapters.obj with true.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.apollo.adapters.CodedLabelAdapter
import app.graphql.operations.JuniorHighGradesQuery

object GradeAdapter : Adapter<JuniorHighGradesQuery.JuniorHighSchoolGrade> {

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): JuniorHighGradesQuery.JuniorHighSchoolGrade {
    // The object is re-read from its start, so the fragment adapter gets every key of the grade
    // entry.
    jsonReader.rewind()
    val alnoVioGradeSelectModalListItemFragment = CodedLabelAdapter.fromJson(jsonReader, customScalarAdapters)
    return JuniorHighGradesQuery.JuniorHighSchoolGrade(
            alnoVioGradeSelectModalListItemFragment = alnoVioGradeSelectModalListItemFragment
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      JuniorHighGradesQuery.JuniorHighSchoolGrade) {
    // No key is written here; the fragment adapter emits its own fields into the object the caller
    // opened.
    CodedLabelAdapter.toJson(jsonWriter, customScalarAdapters, value.alnoVioGradeSelectModalListItemFragment)
  }
}
