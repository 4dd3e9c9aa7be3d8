/*
 * Parses one element of coursesWithCategories: a courses array and a category object, and both are
 * required. Courses go through CourseAdapter with obj(true), and the category goes through
 * CategoryAdapter with obj(). toJson writes them back in the same order.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CoursesWithCategoryAdapter: Adapter<CourseListFragment.CoursesWithCategory> {
  private val RESPONSE_NAMES = listOf("courses", "category")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListFragment.CoursesWithCategory {
    var courses: List<CourseListFragment.Course>? = null
    var category: CourseListFragment.Category? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each course object, so CourseAdapter's rewind can return to the
        // object's start and hand all of it to CourseCardFragmentAdapter.
        0 -> courses = CourseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        1 -> category = CategoryAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fields are checked one at a time and missingField throws, so a group that lacks both
    // fields reports courses.
    if (courses == null) {
      missingField(reader, "courses")
    }

    if (category == null) {
      missingField(reader, "category")
    }

    return CourseListFragment.CoursesWithCategory(
      courses = courses,
      category = category
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseListFragment.CoursesWithCategory
  ) {
    writer.name("courses")
    // The write side must use obj(true) as well, to match the read side's wrapping of each course.
    CourseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.courses)
    writer.name("category")
    CategoryAdapter.obj().toJson(writer, customScalarAdapters, value.category)
  }
}
