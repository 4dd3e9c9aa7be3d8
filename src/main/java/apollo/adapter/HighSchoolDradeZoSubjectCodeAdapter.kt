/*
 * Reading passes the result of reader.B() to HighSchoolDradeZoSubjectCode.fromRawValue, and
 * writing passes rawValue to writer.Y, so what fromRawValue accepts decides which read values
 * succeed.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.HighSchoolDradeZoSubjectCode

/**
 * Converts HighSchoolDradeZoSubjectCode to and from its raw string.
 */
object HighSchoolDradeZoSubjectCodeAdapter: a_2<HighSchoolDradeZoSubjectCode> {
  override fun a(reader: f_2, customScalarAdapters: q_2): HighSchoolDradeZoSubjectCode {
    // The !! turns a null read into NullPointerException.
    val rawValue = reader.B()!!
    return HighSchoolDradeZoSubjectCode.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: HighSchoolDradeZoSubjectCode) {
    writer.Y(value.rawValue)
  }
}
