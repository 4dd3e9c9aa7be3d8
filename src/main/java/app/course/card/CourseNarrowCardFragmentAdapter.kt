/*
 * Converts CourseNarrowCardFragment to and from JSON. fromJson reads keys into local variables and
 * then builds the data class, while toJson writes the same four fields back in a fixed order.
 */
package app.course.card

import apollo.adapter.SubjectCodeAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object CourseNarrowCardFragmentAdapter : Adapter<CourseNarrowCardFragment> {
  /**
   * A key's position in this list is the index selectName returns, so the when branches below
   * depend on this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "code",
    "name",
    "subtitle",
    "subjectCode"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseNarrowCardFragment {
    var code: String? = null
    var name: String? = null
    var subtitle: String? = null
    var subjectCode: SubjectCode? = null

    // The loop stops at the first selectName result other than 0 to 3, and a key seen twice keeps
    // its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> subjectCode = SubjectCodeAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField is called for an absent code, name or subjectCode; only subtitle may stay null,
    // as when the JSON omits it.
    return CourseNarrowCardFragment(
      code = code ?: missingField(reader, "code"),
      name = name ?: missingField(reader, "name"),
      subtitle = subtitle,
      subjectCode = subjectCode ?: missingField(reader, "subjectCode")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CourseNarrowCardFragment
  ) {
    // Only the four name/value pairs are written here, with no object begun or ended, so the
    // caller must already have the object open.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

    writer.name("subjectCode")
    SubjectCodeAdapter.toJson(writer, customScalarAdapters, value.subjectCode)
  }
}
