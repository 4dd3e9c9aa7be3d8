/*
 * Maps the name and subtitle fields to and from AdjustHeaderFragment.Course. The method a collects
 * them in a loop, and b writes them in RESPONSE_NAMES order, with each field using a different
 * A4.b_2 adapter.
 */
package app.apollo.adapters

object CourseInfoAdapter : A4.a_2<AdjustHeaderFragment.Course> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      AdjustHeaderFragment.Course {
    var name: String? = null
    var subtitle: String? = null
    loop@ while(true) {
      // Branch 0 fills name and branch 1 fills subtitle, matching the order of RESPONSE_NAMES, so
      // keep the list and the branch numbers in step.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> subtitle = A4.b_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // subtitle may stay null, but an unset name is replaced by the result of A4.f_2.a for "name".
    return AdjustHeaderFragment.Course(
      name = name ?: A4.f_2.a(reader, "name"),
      subtitle = subtitle
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: AdjustHeaderFragment.Course
  ) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("subtitle")
    A4.b_2.i.b(writer, customScalarAdapters, value.subtitle)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name", "subtitle")
}
