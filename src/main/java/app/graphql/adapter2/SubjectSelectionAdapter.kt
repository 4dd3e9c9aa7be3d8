/*
 * Maps a subject together with its selected flag. The subject is handed to SubjectCodeTypeAdapter,
 * which also reads the subject card fragment, so one read here walks the whole nested subject.
 */
package app.graphql.adapter2

import app.graphql.operations.LearningSubjectPreSelectedStateQuery

object SubjectSelectionAdapter : A4.a_2<LearningSubjectPreSelectedStateQuery.LearningSubjectPreSelectedState> {
  private val RESPONSE_NAMES = listOf("subject", "selected")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LearningSubjectPreSelectedStateQuery.LearningSubjectPreSelectedState {
    var subject: LearningSubjectPreSelectedStateQuery.Subject? = null
    var selected: Boolean? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> subject = A4.b_2.c(SubjectCodeTypeAdapter, true).a(reader, customScalarAdapters)
        // selected is held as a Boolean; false passes the check below, which rejects null.
        1 -> selected = A4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (subject == null) throw A4.f_2.a(reader, "subject")
    if (selected == null) throw A4.f_2.a(reader, "selected")
    return LearningSubjectPreSelectedStateQuery.LearningSubjectPreSelectedState(
      subject = subject,
      selected = selected
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LearningSubjectPreSelectedStateQuery.LearningSubjectPreSelectedState) {
    writer.n1("subject")
    // Writes subject through the same wrapped SubjectCodeTypeAdapter the reader uses, then writes
    // selected.
    A4.b_2.c(SubjectCodeTypeAdapter, true).b(writer, customScalarAdapters, value.subject)
    writer.n1("selected")
    A4.b_2.f.b(writer, customScalarAdapters, value.selected)
  }
}
