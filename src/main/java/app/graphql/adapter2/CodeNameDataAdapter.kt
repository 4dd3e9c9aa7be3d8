/*
 * Converts the JSON object holding "code" and "name" to and from CourseQuery.SchoolbookSeries,
 * where both fields are required strings. fromJson reads the fields in whatever order they arrive
 * and builds the value once the object has no more names. toJson writes both fields in a fixed
 * order and leaves opening and closing the object to the caller.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CodeNameDataAdapter : Adapter<CourseQuery.SchoolbookSeries> {
  /**
   * The list order sets the indices that selectName returns, so "code" is 0 and "name" is 1 in the
   * when below.
   */
  private val FIELD_NAMES = listOf(
    "code",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseQuery.SchoolbookSeries {
    var code: String? = null
    var name: String? = null

    // selectName skips names that are not in the list and returns -1 once the object is exhausted,
    // which ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws if a field never appeared, so a payload with only "code" fails here
    // rather than yielding a null name.
    return CourseQuery.SchoolbookSeries(
        code = code ?: missingField(reader, "code"),
        name = name ?: missingField(reader, "name")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseQuery.SchoolbookSeries) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
