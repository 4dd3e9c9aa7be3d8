/*
 * Reads and writes the subject and grade pair that RecommendedLessonAdapter folds into its own
 * object. Each of the two fields is a nested object handled through obj() by SubjectAdapter or
 * GradeAdapter, and both are required. fromJson starts from wherever the reader stands inside the
 * enclosing object, which is why RecommendedLessonAdapter rewinds before calling it.
 */
package app.lesson.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object SubjectGradeAdapter : Adapter<SubjectGrade> {
  private val FIELD_NAMES = listOf("subject", "grade")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectGrade {
    var subject: SubjectGrade.Subject? = null
    var grade: SubjectGrade.Grade? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() enters the nested object and hands the reader to SubjectAdapter, then leaves the
        // object so the loop can take the next key.
        0 -> subject = SubjectAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> grade = GradeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (subject == null) missingField(reader, "subject")

    if (grade == null) missingField(reader, "grade")

    return SubjectGrade(
      subject = subject,
      grade = grade,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubjectGrade,
  ) {
    // Names are written without opening an object here, so the caller must already have one open.
    writer.name("subject")
    SubjectAdapter.obj().toJson(writer, customScalarAdapters, value.subject)
    writer.name("grade")
    GradeAdapter.obj().toJson(writer, customScalarAdapters, value.grade)
  }
}
