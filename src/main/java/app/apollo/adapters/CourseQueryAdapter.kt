/*
 * Adapter for LessonEdgeMeta, whose one course field is read and written through BundlesAdapter.
 * That adapter uses BundleItemAdapter and BundleCardAdapter in turn, so one call here walks the
 * whole bundle tree.
 */
package app.apollo.adapters

object CourseQueryAdapter : A4.a_2<LessonEdgeMeta> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonEdgeMeta {
    var course: LessonEdgeMeta.Bundles? = null
    loop@ while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> course =
            A4.b_2.b(A4.b_2.c(BundlesAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // course is left null when branch 0 never runs.
    return LessonEdgeMeta(
      course = course
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: LessonEdgeMeta
  ) {
    writer.n1("course")
    A4.b_2.b(A4.b_2.c(BundlesAdapter)).b(writer, customScalarAdapters, value.course)
  }

  private val RESPONSE_NAMES: List<String> = listOf("course")
}
