/*
 * Reads and writes a StudySeries.Subject, made of a kanji name and an ElementarySubjectCode, as
 * the fields of a JSON object. Fields may arrive in any order, both are required on read, and they
 * are written back as kanjiName and then code.
 */
package apollo.adapter.lesson

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import apollo.adapter.ElementarySubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

object SubjectAdapter : Adapter<StudySeries.Subject> {
  private val fieldNames = listOf("kanjiName", "code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudySeries.Subject {
    var kanjiName: String? = null
    var code: ElementarySubjectCode? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> kanjiName = StringAdapter.fromJson(reader, customScalarAdapters)
        // ElementarySubjectCodeAdapter is used without obj(), so code is read as a single value
        // rather than as a nested object.
        1 -> code = ElementarySubjectCodeAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key is missing, missingField throws and names that key. For example, {"kanjiName":
    // "…"} alone fails on "code".
    return StudySeries.Subject(
      kanjiName = kanjiName ?: missingField(reader, "kanjiName"),
      code = code ?: missingField(reader, "code")
    )
  }

  /**
   * The caller must have opened the object already, because only the two name and value pairs are
   * written here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StudySeries.Subject) {
    writer.name("kanjiName")
    StringAdapter.toJson(writer, customScalarAdapters, value.kanjiName)

    writer.name("code")
    ElementarySubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
