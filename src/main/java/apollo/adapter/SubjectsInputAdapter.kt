/*
 * Handles SelectLearningSubjectsInput in one direction only: a always throws
 * IllegalStateException, while b passes clientMutationId only when present, then always subjects.
 */
package apollo.adapter

import app.input.SelectLearningSubjectsInput

internal object SubjectsInputAdapter : A4.a_2<SelectLearningSubjectsInput> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SelectLearningSubjectsInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SelectLearningSubjectsInput) {
      // When clientMutationId is not Optional.Present, neither its name nor its value reaches the
      // writer.
      if (value.clientMutationId is com.apollographql.apollo.api.Optional.Present) {
        writer.n1("clientMutationId")
        A4.b_2.e(A4.b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
      }
      writer.n1("subjects")
      A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.subjects)
    }
}
