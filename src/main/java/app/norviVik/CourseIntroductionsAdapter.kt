/*
 * Converts CourseIntroductionsFragment to and from Apollo JSON. fromJson loops over object keys
 * with selectName, keeps the one known field and fails if it is absent. toJson writes that field
 * back through the same NorviVikDataAdapter list adapter, so both directions use the same element
 * format.
 */
package app.norviVik

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fragment's single field, "courseIntroductions", as a list of objects, each
 * parsed by NorviVikDataAdapter.
 */
object CourseIntroductionsAdapter : Adapter<CourseIntroductionsFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseIntroductionsFragment {
    var _courseIntroductions: List<NorviVikData>? = null
    while (true) {
      // selectName returns the key's index in FIELD_NAMES, so 0 means "courseIntroductions". Any
      // other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        // If the key appears twice, the later list overwrites the earlier one.
        0 -> _courseIntroductions = NorviVikDataAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, which lets the return treat _courseIntroductions as non-null. An absent
    // key fails the parse instead of producing an empty list.
    if (_courseIntroductions == null) {
      missingField(reader, "courseIntroductions")
    }

    return CourseIntroductionsFragment(
      courseIntroductions = _courseIntroductions
    )
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseIntroductionsFragment) {
    writer.name("courseIntroductions")
    NorviVikDataAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.courseIntroductions)

  }

  /**
   * The position in this list must match the when branch: index 0 is handled as
   * courseIntroductions.
   */
  private val FIELD_NAMES = listOf("courseIntroductions")
}
