/*
 * Defines a GraphQL mutation that submits a SelectLearningSubjectsInput, which is passed to
 * InputWriter for the input variable. LearningSubjectsAdapter parses the reply into Data.
 */
package app.graphql.operations

import app.graphql.adapter2.InputWriter
import app.graphql.adapter2.LearningSubjectsAdapter
import app.input.SelectLearningSubjectsInput

data class SelectLearningSubjectsMutation(
    val input: SelectLearningSubjectsInput
) : A4.C_2<SelectLearningSubjectsMutation.Data> {
  override fun a(): A4.a_2<Data> = A4.b_2.d(LearningSubjectsAdapter)

  override fun b(): String = "ee6af8d3015f77f2f9f46bf1a76445270906be55499831a0fdcc8350c27c1d68"

  override fun c(): String = Document.document

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean
  ) {
    InputWriter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): String = "SelectLearningSubjects"

  data class Data(
    val selectLearningSubjects: SelectLearningSubjects
  ) : A4.G_2.a_2

  /**
   * Only clientMutationId is selected, and it may be null, so nothing about the chosen subjects
   * comes back in Data.
   */
  data class SelectLearningSubjects(
    val clientMutationId: String?
  )

  companion object Document {
    val document: String =
        """mutation SelectLearningSubjects(${'$'}input: SelectLearningSubjectsInput!) { selectLearningSubjects(input: ${'$'}input) { clientMutationId } }"""
  }
}
