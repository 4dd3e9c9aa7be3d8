/*
 * Models the InsertMyAlnoVioAutomatically GraphQL mutation. An instance holds one input object,
 * which InputAdapter2 writes as the $input variable. InsertAlnoVioAdapter parses the reply into
 * Data, whose single nested field tells whether recreating missions should be confirmed.
 */
package app.graphql.operations

import app.graphql.adapter2.InputAdapter2
import app.graphql.adapter2.InsertAlnoVioAdapter
import app.input.InsertMyAlnoVioAutomaticallyInput

/**
 * The document declares $input as non-null, matching this non-nullable property.
 */
data class InsertMyAlnoVioAutomaticallyMutation(
  val input: InsertMyAlnoVioAutomaticallyInput,
) : A4.C_2<InsertMyAlnoVioAutomaticallyMutation.Data> {
  companion object Document {
    /**
     * ${'$'} produces the literal dollar signs the GraphQL variable syntax needs inside a Kotlin
     * raw string.
     */
    fun document(): String = """mutation InsertMyAlnoVioAutomatically(${'$'}input: InsertMyAlnoVioAutomaticallyInput!) { insertMyAlnoVioAutomatically(input: ${'$'}input) { shouldConfirmToRecreateMissions } }"""
  }

  // Operation id (hash of the mutation document)
  override fun b(): String = "e5131e7b4e8c4cbe758044a6a0281243e9c805a3ffa7cbcde4505150a1f522ad"

  // Mutation document
  override fun c(): String = Document.document()

  // Operation name
  override fun e(): String = "InsertMyAlnoVioAutomatically"

  // Adapter for the response data
  override fun a(): A4.a_2<Data> = A4.b_2.c(InsertAlnoVioAdapter)

  // Writes the operation variables
  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaults: Boolean,
  ): Unit = InputAdapter2.write(writer, this, customScalarAdapters, withDefaults)

  /**
   * Mirrors the single root field selected by the mutation.
   */
  data class Data(
    val insertMyAlnoVioAutomatically: InsertMyAlnoVioAutomatically,
  ) : A4.G_2.a_2

  /**
   * Holds the mutation's only selected field, read as a non-nullable Boolean.
   */
  data class InsertMyAlnoVioAutomatically(
    val shouldConfirmToRecreateMissions: Boolean,
  )
}
