/*
 * Reads and writes the OnNotApplicableSchoolbookSeries case of SchoolbookData, which carries only
 * a required subject. Reading fills subject through ContentSummaryAdapter wrapped by A4.b_2.c with
 * true. Writing emits the subject key and the same wrapped adapter's output.
 */
package app.graphql.adapter2

import app.graphql.operations.SchoolbookData

object SubjectAdapter2: A4.a_2<SchoolbookData.OnNotApplicableSchoolbookSeries> {

  private val RESPONSE_KEYS = listOf(
    "subject"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SchoolbookData.OnNotApplicableSchoolbookSeries {
    var subject: SchoolbookData.Subject? = null

    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // Index 0 is "subject"; the wrapping matches the one used in b, so reading and writing
        // agree.
        0 -> subject = A4.b_2.c(ContentSummaryAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing subject is replaced by the call to A4.f_2.a with the key "subject".
    return SchoolbookData.OnNotApplicableSchoolbookSeries(
      subject = subject ?: A4.f_2.a(reader, "subject")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookData.OnNotApplicableSchoolbookSeries) {
    writer.n1("subject")
    A4.b_2.c(ContentSummaryAdapter, true).b(writer, customScalarAdapters, value.subject)
  }
}
