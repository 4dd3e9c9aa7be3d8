/*
 * Converts a grade's single required shortLabel field between JSON and SubjectGrade.Grade.
 * fromJson expects the reader to be inside the object already, which SubjectGradeAdapter arranges
 * through obj(). toJson writes only the name and value pair into an object its caller opened.
 */
package app.lesson.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object GradeAdapter : Adapter<SubjectGrade.Grade> {
  private val FIELD_NAMES = listOf("shortLabel")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectGrade.Grade {
    var shortLabel: String? = null

    // Each listed name that is read fills its variable, and a repeated key keeps the last value.
    // Any result other than index 0 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> shortLabel = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField does not return, so a grade without shortLabel stops the parse here instead of
    // producing an object.
    if (shortLabel == null) missingField(reader, "shortLabel")

    return SubjectGrade.Grade(
      shortLabel = shortLabel,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubjectGrade.Grade,
  ) {
    writer.name("shortLabel")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortLabel)
  }
}
