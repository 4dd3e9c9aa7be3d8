/*
 * Converts a response object to and from MissionDetailBundle. The method a fills four locals from
 * its loop branches and then builds the bundle, and b writes the same four fields in
 * RESPONSE_NAMES order. Page ranges go through SchoolbookPageRangeAdapter and each topic through
 * TopicAdapter, and both hand the whole object to a fragment adapter.
 */
package app.apollo.adapters

object MissionDetailBundleAdapter : A4.a_2<MissionDetailBundle> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MissionDetailBundle {
    var code: String? = null
    var name: String? = null
    var schoolbookPageRange: MissionDetailBundle.SchoolbookPageRange? = null
    var topics: List<MissionDetailBundle.Topic>? = null
    loop@ while(true) {
      // Branch numbers 0 to 3 follow RESPONSE_NAMES order. schoolbookPageRange gets an extra
      // A4.b_2.b layer that the topics list does not.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> schoolbookPageRange =
            A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter,
            true)).a(reader, customScalarAdapters)
        3 -> topics =
            A4.b_2.a(A4.b_2.c(TopicAdapter,
            true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // schoolbookPageRange may stay null, while code, name and topics fall back to A4.f_2.a with
    // their names when unset.
    return MissionDetailBundle(
      code = code ?: A4.f_2.a(reader, "code"),
      name = name ?: A4.f_2.a(reader, "name"),
      schoolbookPageRange = schoolbookPageRange,
      topics = topics ?: A4.f_2.a(reader, "topics")
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MissionDetailBundle
  ) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("schoolbookPageRange")
    A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter,
        true)).b(writer, customScalarAdapters, value.schoolbookPageRange)
    writer.n1("topics")
    A4.b_2.a(A4.b_2.c(TopicAdapter,
        true)).b(writer, customScalarAdapters, value.topics)
  }

  /**
   * Adding a field means adding a name here, a matching branch in a and a write step in b.
   */
  private val RESPONSE_NAMES: List<String> = listOf("code", "name", "schoolbookPageRange", "topics")
}
