/*
 * Moves a MissionDetailTopic.Bundle between reader and writer: a fills its fields in whatever
 * order they arrive, and b writes them back in the fixed RESPONSE_NAMES order. The page range goes
 * through SchoolbookPageRangeAdapter2, wrapped the same way in both directions.
 */
package app.apollo.adapters

object BundleAdapter : A4.a_2<MissionDetailTopic.Bundle> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailTopic.Bundle {
    var code: String? = null
    var name: String? = null
    var schoolbookPageRange: MissionDetailTopic.SchoolbookPageRange? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> schoolbookPageRange = A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter2, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing code or name is passed by its name to A4.f_2.a. schoolbookPageRange has no
    // fallback and stays null when absent. A repeated name keeps its last value, because each
    // branch simply reassigns.
    return MissionDetailTopic.Bundle(
        code = code ?: A4.f_2.a(reader, "code"),
        name = name ?: A4.f_2.a(reader, "name"),
        schoolbookPageRange = schoolbookPageRange,
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailTopic.Bundle) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("schoolbookPageRange")
    A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter2, true)).b(writer, customScalarAdapters, value.schoolbookPageRange)
  }

  private val RESPONSE_NAMES = listOf("code", "name", "schoolbookPageRange")
}
