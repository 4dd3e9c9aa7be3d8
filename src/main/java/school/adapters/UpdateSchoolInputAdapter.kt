/*
 * Writes the mutation's input variable under the name "input", handing the value to
 * SchoolInputAdapter from apollo.adapter.
 */
package school.adapters

import apollo.adapter.SchoolInputAdapter
import app.graphql.elementary.UpdateMySchoolMutation

object UpdateSchoolInputAdapter {
  fun writeVariables(
    writer: E4.g_2,
    value: UpdateMySchoolMutation,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    val __input = value.input
    writer.n1("input")
    A4.b_2.c(SchoolInputAdapter, false).b(writer, customScalarAdapters, __input)
  }
}
