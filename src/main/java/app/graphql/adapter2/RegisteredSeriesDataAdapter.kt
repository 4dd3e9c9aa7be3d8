/*
 * Reads CoursesWithCategoriesQuery.Data in two passes over one JSON object. The first pass picks
 * up the "registeredSchoolbookSeries" and "grades" arrays by name. Then the reader rewinds and
 * AlnoVioQueryDataAdapter reads the same object again as the course list fragment. toJson mirrors
 * this: it writes the two arrays, then lets the fragment adapter add its own fields to the same
 * object.
 */
package app.graphql.adapter2

import app.apollo.adapters.AlnoVioQueryDataAdapter
import app.graphql.operations.CoursesWithCategoriesQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RegisteredSeriesDataAdapter: Adapter<CoursesWithCategoriesQuery.Data> {
  private val FIELD_NAMES = listOf(
    "registeredSchoolbookSeries",
    "grades"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesWithCategoriesQuery.Data {
    var registeredSchoolbookSeries: List<CoursesWithCategoriesQuery.RegisteredSchoolbookSeries>? = null
    var grades: List<CoursesWithCategoriesQuery.Grade>? = null
    while(true){
      when(reader.selectName(FIELD_NAMES)){
        // obj(true) buffers each array element so that its adapter can rewind inside that element;
        // list() walks the JSON array element by element.
        0 -> registeredSchoolbookSeries = SeriesTypeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        1 -> grades = FragmentWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first pass has consumed the object's names, so the reader must go back to the start
    // before the fragment adapter can see them.
    reader.rewind()

    val courseListFragment =
          AlnoVioQueryDataAdapter.fromJson(reader, customScalarAdapters)

    // Both arrays are required; the fragment result is used exactly as the second pass returned
    // it.
    return CoursesWithCategoriesQuery.Data(
        registeredSchoolbookSeries = registeredSchoolbookSeries ?: missingField(reader,
            "registeredSchoolbookSeries"),
        grades = grades ?: missingField(reader, "grades"),
        courseListFragment = courseListFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesWithCategoriesQuery.Data
  ) {
    writer.name("registeredSchoolbookSeries")
    SeriesTypeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.registeredSchoolbookSeries)
    writer.name("grades")
    FragmentWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.grades)
    // No name is written before this call, so the fragment's fields sit beside the two arrays in
    // the same object.
    AlnoVioQueryDataAdapter.toJson(writer, customScalarAdapters, value.courseListFragment)
  }
}
