/*
 * Builds a whole MissionDetailTopic from reader by handing each nested field to its adapter:
 * LessonAdapter for each list item, then BundleAdapter, SchoolbookPageRange1Adapter and
 * LabelAdapter. a collects six fields in any order and then checks the required ones. b writes all
 * six in RESPONSE_NAMES order, using the same wrapper chain for each field as a does.
 */
package app.apollo.adapters

object MissionDetailTopicAdapter : A4.a_2<MissionDetailTopic> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailTopic {
    var code: String? = null
    var name: String? = null
    var lessons: List<MissionDetailTopic.Lesson>? = null
    var bundle: MissionDetailTopic.Bundle? = null
    var schoolbookPageRange: MissionDetailTopic.SchoolbookPageRange1? = null
    var labels: List<MissionDetailTopic.Label>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // Lessons and labels are wrapped in an outer A4.b_2.a, matching their List types. Lessons
        // also pass true to A4.b_2.c while labels do not, and b repeats each of these choices
        // exactly.
        2 -> lessons = A4.b_2.a(A4.b_2.c(LessonAdapter, true)).a(reader, customScalarAdapters)
        3 -> bundle = A4.b_2.c(BundleAdapter).a(reader, customScalarAdapters)
        4 -> schoolbookPageRange = A4.b_2.b(A4.b_2.c(SchoolbookPageRange1Adapter, true)).a(reader, customScalarAdapters)
        5 -> labels = A4.b_2.a(A4.b_2.c(LabelAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only schoolbookPageRange may stay null. A topic with no lessons key, for instance, sends
    // "lessons" to A4.f_2.a.
    return MissionDetailTopic(
        code = code ?: A4.f_2.a(reader, "code"),
        name = name ?: A4.f_2.a(reader, "name"),
        lessons = lessons ?: A4.f_2.a(reader, "lessons"),
        bundle = bundle ?: A4.f_2.a(reader, "bundle"),
        schoolbookPageRange = schoolbookPageRange,
        labels = labels ?: A4.f_2.a(reader, "labels")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailTopic) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("lessons")
    A4.b_2.a(A4.b_2.c(LessonAdapter, true)).d(writer, customScalarAdapters, value.lessons)
    writer.n1("bundle")
    A4.b_2.c(BundleAdapter).b(writer, customScalarAdapters, value.bundle)
    writer.n1("schoolbookPageRange")
    A4.b_2.b(A4.b_2.c(SchoolbookPageRange1Adapter, true)).b(writer, customScalarAdapters, value.schoolbookPageRange)
    writer.n1("labels")
    A4.b_2.a(A4.b_2.c(LabelAdapter)).d(writer, customScalarAdapters, value.labels)
  }

  private val RESPONSE_NAMES = listOf("code", "name", "lessons", "bundle", "schoolbookPageRange", "labels")
}
