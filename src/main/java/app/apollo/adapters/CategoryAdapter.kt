/*
 * Maps the category object of a course group, which carries only a string name, to
 * CourseListFragment.Category and back.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CategoryAdapter: Adapter<CourseListFragment.Category> {
  private val RESPONSE_NAMES = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListFragment.Category {
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so a group whose category has no name fails to parse rather than
    // getting an empty name.
    if (name == null) {
      missingField(reader, "name")
    }

    return CourseListFragment.Category(
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseListFragment.Category
  ) {
    // Only the key and the value are written, and obj() in CoursesWithCategoryAdapter supplies the
    // surrounding braces.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
