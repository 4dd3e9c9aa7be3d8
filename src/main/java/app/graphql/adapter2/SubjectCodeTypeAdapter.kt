/*
 * Converts a pre-selected-state subject. code and type come through SubjectCodeAdapter and
 * SubjectTypeAdapter, and SubjectCardFragmentAdapter then reads the same object a second time to
 * fill subjectCardFragment.
 */
package app.graphql.adapter2

import app.fragment.SubjectCardFragmentAdapter
import app.graphql.operations.LearningSubjectPreSelectedStateQuery
import apollo.adapter.SubjectCodeAdapter
import apollo.adapter.SubjectTypeAdapter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

object SubjectCodeTypeAdapter : A4.a_2<LearningSubjectPreSelectedStateQuery.Subject> {
  private val RESPONSE_NAMES = listOf("code", "type")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LearningSubjectPreSelectedStateQuery.Subject {
    var code: SubjectCode? = null
    var type: SubjectType? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = SubjectCodeAdapter.a(reader, customScalarAdapters)
        1 -> type = SubjectTypeAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment reads its fields from the same object
    reader.n()
    // The fragment is read before code and type are checked, so a fragment failure is reported
    // first.
    val subjectCardFragment = SubjectCardFragmentAdapter.a(reader, customScalarAdapters)
    // Both code and type are required; if both are absent, the error names code.
    if (code == null) throw A4.f_2.a(reader, "code")
    if (type == null) throw A4.f_2.a(reader, "type")
    return LearningSubjectPreSelectedStateQuery.Subject(
      code = code,
      type = type,
      subjectCardFragment = subjectCardFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LearningSubjectPreSelectedStateQuery.Subject) {
    writer.n1("code")
    SubjectCodeAdapter.b(writer, customScalarAdapters, value.code)
    writer.n1("type")
    SubjectTypeAdapter.b(writer, customScalarAdapters, value.type)
    // No field name comes before the fragment, so its fields are written into the same subject
    // object after code and type.
    SubjectCardFragmentAdapter.b(writer, customScalarAdapters, value.subjectCardFragment)
  }
}
