/*
 * Reads and writes CourseListFragment, a list of groups under coursesWithCategories. Each array
 * element is an object that goes to CoursesWithCategoryAdapter. That adapter reads the category
 * through CategoryAdapter and the courses through CourseAdapter.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AlnoVioQueryDataAdapter: Adapter<CourseListFragment> {
  private val RESPONSE_NAMES = listOf("coursesWithCategories")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CourseListFragment {
    var coursesWithCategories: List<CourseListFragment.CoursesWithCategory>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() expects a JSON array, and an empty array gives an empty list, which passes the
        // check below.
        0 -> coursesWithCategories = CoursesWithCategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appeared, missingField throws, so a fragment is only returned when the list
    // was read.
    if (coursesWithCategories == null) {
      missingField(reader, "coursesWithCategories")
    }

    return CourseListFragment(
      coursesWithCategories = coursesWithCategories,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseListFragment
  ) {
    writer.name("coursesWithCategories")
    CoursesWithCategoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.coursesWithCategories)
  }
}
