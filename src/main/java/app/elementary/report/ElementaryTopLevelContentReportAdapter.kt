/*
 * Reads and writes ElementaryTopLevelContentReport. a first reads __typename, then for each type
 * condition that A4.l_2.b accepts it calls reader.n() and fills that condition's wrapper through
 * its adapter. b writes __typename, then writes each non-null wrapper through the same adapters.
 */
package app.elementary.report

object ElementaryTopLevelContentReportAdapter : A4.a_2<ElementaryTopLevelContentReport> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryTopLevelContentReport {
    var onElementaryCourseReport: ElementaryTopLevelContentReport.OnElementaryCourseReport? = null
    var onElementaryDeletedContentReport: ElementaryTopLevelContentReport.OnElementaryDeletedContentReport? = null
    var __typename: String? = null
    while (true) {
      // RESPONSE_NAMES holds only "__typename", so index 0 is the only field this loop reads. Any
      // other result ends it.
      when (reader.f1(ElementaryTopLevelContentReportAdapter.RESPONSE_NAMES)) {
        0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Kotlin's check throws IllegalStateException with this message when no __typename was read,
    // before any type condition is tested.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each matching type condition reads its fragment again from the start of the object
    if (A4.l_2.b(A4.l_2.e("ElementaryCourseReport"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.n()
      onElementaryCourseReport = OnElementaryCourseReportAdapter.a(reader, customScalarAdapters)
    }
    // This test is independent of the previous one, so if both conditions match, both wrappers are
    // filled.
    if (A4.l_2.b(A4.l_2.e("ElementaryDeletedContentReport"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.n()
      onElementaryDeletedContentReport = OnElementaryDeletedContentReportAdapter.a(reader, customScalarAdapters)
    }
    return ElementaryTopLevelContentReport(
        __typename = __typename,
        onElementaryCourseReport = onElementaryCourseReport,
        onElementaryDeletedContentReport = onElementaryDeletedContentReport
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementaryTopLevelContentReport,
  ) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Each wrapper adapter writes its fragment's keys directly after __typename, with no key of
    // its own.
    if (value.onElementaryCourseReport != null) {
      OnElementaryCourseReportAdapter.b(writer, customScalarAdapters, value.onElementaryCourseReport)
    }
    if (value.onElementaryDeletedContentReport != null) {
      OnElementaryDeletedContentReportAdapter.b(writer, customScalarAdapters,
          value.onElementaryDeletedContentReport)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
