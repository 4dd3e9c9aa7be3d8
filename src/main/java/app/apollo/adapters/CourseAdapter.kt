package app.apollo.adapters

import app.course.card.CourseCardFragmentAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Course carries no fields of its own; its whole object is the course card fragment.
 */
object CourseAdapter: Adapter<CourseListFragment.Course> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CourseListFragment.Course {
    // Go back to the start of the object so the fragment adapter reads all of its fields
    reader.rewind()
    // Works only if the reader supports rewind, which is why CoursesWithCategoryAdapter wraps this
    // adapter with obj(true).
    val courseCard = CourseCardFragmentAdapter.fromJson(reader, customScalarAdapters)
    return CourseListFragment.Course(courseCard)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseListFragment.Course
  ) {
    // The card adapter writes the fields directly, with no wrapping key for Course.
    CourseCardFragmentAdapter.toJson(writer, customScalarAdapters, value.courseCard)
  }
}
