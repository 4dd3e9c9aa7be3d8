/*
 * Converts a subject object with a required code and name to SubjectGrade.Subject and back. code
 * goes through ElementarySubjectCodeAdapter and name through StringAdapter. SubjectGradeAdapter
 * calls both directions through obj(), which supplies the object braces, so this adapter handles
 * only the fields inside them.
 */
package app.lesson.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import apollo.adapter.ElementarySubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

public object SubjectAdapter : Adapter<SubjectGrade.Subject> {
  private val FIELD_NAMES = listOf("code", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectGrade.Subject {
    var code: ElementarySubjectCode? = null
    var name: String? = null

    // Keys may arrive in any order because each is matched by its index; any result other than 0
    // or 1 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = ElementarySubjectCodeAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // code is checked before name, so when both are absent the error names code.
    if (code == null) missingField(reader, "code")

    if (name == null) missingField(reader, "name")

    return SubjectGrade.Subject(
      code = code,
      name = name,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubjectGrade.Subject,
  ) {
    // Writes code and then name, the same order as FIELD_NAMES.
    writer.name("code")
    ElementarySubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
