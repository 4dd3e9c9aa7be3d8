/*
 * Reads and writes CourseReportFragment.Name, whose only field is the required String name, read
 * and written through A4.b_2.a.
 */
package app.elementary.report

internal object NameAdapter : A4.a_2<CourseReportFragment.Name> {
  private val NAMES: List<String> = listOf("name")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseReportFragment.Name {
    var name: String? = null

    while (true) {
      when (reader.f1(NAMES)) {
        // Index 0 is the only match; anything else ends the loop, and without a name the code
        // below stops at A4.f_2.a.
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (name == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "name")
    }

    return CourseReportFragment.Name(
      name = name!!
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseReportFragment.Name) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
