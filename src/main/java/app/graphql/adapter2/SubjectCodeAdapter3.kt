/*
 * Reads and writes MissionDetailQuery.Subject, whose one field "code" is a SubjectCode converted
 * by the imported SubjectCodeAdapter.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery
import apollo.adapter.SubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object SubjectCodeAdapter3 : A4.a_2<MissionDetailQuery.Subject> {

  private val RESPONSE_NAMES = listOf(
      "code"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.Subject {
    var code: SubjectCode? = null
    // The loop repeats while index 0 is returned, and a repeated "code" keeps its last value. If
    // none arrives, code stays null for the check below.
    while (reader.f1(RESPONSE_NAMES) == 0) {
      code = SubjectCodeAdapter.a(reader, customScalarAdapters)
    }

    if (code == null) {
      A4.f_2.a(reader, "code")
    }

    return MissionDetailQuery.Subject(
        code = code
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.Subject) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.Subject) {
    writer.n1("code")
    SubjectCodeAdapter.write(writer, customScalarAdapters, value.code)
  }
}
