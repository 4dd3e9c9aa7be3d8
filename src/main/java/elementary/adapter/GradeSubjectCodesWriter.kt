/*
 * Writes gradeCode and then subjectCode from a TopicListQuery as name and value pairs. gradeCode
 * goes through A4.b_2.a and subjectCode through ElementarySubjectCodeAdapter.
 */
package elementary.adapter

import app.elementary.query.TopicListQuery
import apollo.adapter.ElementarySubjectCodeAdapter

/**
 * Writes the gradeCode and subjectCode variables.
 */
object GradeSubjectCodesWriter {
  fun writeCodes(
    jsonWriter: E4.g_2,
    value: TopicListQuery,
    customScalarAdapters: A4.q_2,
    writeValue: Boolean
  ) {
    jsonWriter.n1("gradeCode")
    A4.b_2.a.b(jsonWriter, customScalarAdapters, value.gradeCode)
    jsonWriter.n1("subjectCode")
    ElementarySubjectCodeAdapter.writeValue(jsonWriter, customScalarAdapters, value.subjectCode)
  }
}
