/*
 * Writes the variables of UpdateAlnoVioScheduleMutation: the single "input" value, serialized by
 * RecreateMissionsInputAdapter through the A4.b_2.d wrapper.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateAlnoVioScheduleMutation
import apollo.adapter.RecreateMissionsInputAdapter

object MutationInputAdapter {
  fun writeInput(writer: E4.g_2, value: UpdateAlnoVioScheduleMutation, customScalarAdapters: A4.q_2, withDefaultValues: Boolean) {
    writer.n1("input")
    A4.b_2.d(RecreateMissionsInputAdapter, false, 1, null)
        .b(writer, customScalarAdapters, value.input)
  }
}
