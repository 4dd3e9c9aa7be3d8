/*
 * Defines a GraphQL mutation that sends one SelectLearningSubjectsInput to selectLearningSubjects
 * and reads back only clientMutationId. d() passes the writer and this mutation to
 * SelectLearningSubjectsInputAdapter, and a() builds the result handler from
 * SelectLearningSubjectsAdapter.
 */
package app.graphql.operations

import app.graphql.adapter2.SelectLearningSubjectsAdapter
import app.graphql.adapter2.SelectLearningSubjectsInputAdapter
import app.input.SelectLearningSubjectsInput

data class MissionSettingSelectLearningSubjectsMutation(
  val input: SelectLearningSubjectsInput,
): A4.C_2<MissionSettingSelectLearningSubjectsMutation.Data> {
  override fun e(): String = "MissionSettingSelectLearningSubjects"

  override fun c(): String = document

  override fun b(): String = "cda8e8bc2288919cce00c7e1a1704dae41c3dd80e13f38e12e96015d693d92ad"

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    SelectLearningSubjectsInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override
      fun a(): A4.a_2<Data> =
      A4.c(SelectLearningSubjectsAdapter)

  data class Data(
    val selectLearningSubjects: SelectLearningSubjects,
  ): A4.G_2.a_2

  /**
   * clientMutationId is the only field selected and may be null, so the result carries nothing
   * about which subjects were chosen.
   */
  data class SelectLearningSubjects(
    val clientMutationId: String?,
  )

  companion object {
    val document: String
      get() = 
          "mutation MissionSettingSelectLearningSubjects(\$input: SelectLearningSubjectsInput!) { selectLearningSubjects(input: \$input) { clientMutationId } }"
  }

}
