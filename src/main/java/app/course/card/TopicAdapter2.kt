/*
 * Reads and writes one TopicWithProgress for CourseFragmentAdapter's topics list. a reads the
 * topic code, then passes the same reader to SubjectAdapter and stores its result as
 * topicCardWithProgressFragment. b writes code by name, then SubjectAdapter's output.
 */
package app.course.card

object TopicAdapter2 : A4.a_2<BundleCardWithProgress.TopicWithProgress> {
  private val RESPONSE_NAMES = listOf("code")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      BundleCardWithProgress.TopicWithProgress {
    var code: String? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.n()
    val topicCardWithProgressFragment = SubjectAdapter.a(reader, customScalarAdapters)
    // code is required: if the loop never filled it, A4.f_2.a receives the reader and "code".
    return BundleCardWithProgress.TopicWithProgress(
      code = code ?: A4.f_2.a(reader, "code"),
      topicCardWithProgressFragment = topicCardWithProgressFragment
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: BundleCardWithProgress.TopicWithProgress
  ) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    SubjectAdapter.b(writer, customScalarAdapters, value.topicCardWithProgressFragment)
  }
}
