/*
 * Writes the SelectLearningSubjectsMutation variables: the input value goes out under "input"
 * through SubjectsInputAdapter, wrapped by A4.b_2.d.
 */
package app.graphql.adapter2

import apollo.adapter.SubjectsInputAdapter
import app.graphql.operations.SelectLearningSubjectsMutation

internal object InputWriter {
    fun writeInput(writer: E4.g_2, value: SelectLearningSubjectsMutation, customScalarAdapters: A4.q_2, withDefaultValues: Boolean) {
        writer.n1("input")
        A4.b_2.d(SubjectsInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
