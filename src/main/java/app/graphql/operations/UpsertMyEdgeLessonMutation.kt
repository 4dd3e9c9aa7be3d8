/*
 * Describes the UpsertMyEdgeLesson mutation. RequestInputWriter writes the input object as the
 * request variables, and the companion supplies the document, name and id.
 * UpsertMyEdgeLessonAdapter turns the response into Data, whose only content is the isSuccess
 * flag.
 */
package app.graphql.operations

import app.graphql.adapter2.RequestInputWriter
import app.graphql.adapter2.UpsertMyEdgeLessonAdapter
import app.input.UpsertMyEdgeLessonInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public data class UpsertMyEdgeLessonMutation(
  public val input: UpsertMyEdgeLessonInput,
) : Mutation<UpsertMyEdgeLessonMutation.Data> {
  /**
   * Passes the root type name Mutation to match the document's operation type, whereas the query
   * type passes Query.
   */
  override fun rootField() = app.context.rootField("Mutation")

  public override fun id(): String = UpsertMyEdgeLessonMutation.operationId

  public override fun document(): String = UpsertMyEdgeLessonMutation.document

  public override fun name(): String = UpsertMyEdgeLessonMutation.operationName

  /**
   * The writer receives the whole mutation so it can read input, and withDefaults is forwarded
   * unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit = RequestInputWriter.write(writer, this, customScalarAdapters, withDefaults)

  public override fun adapter(): Adapter<Data> = UpsertMyEdgeLessonAdapter.obj()

  public data class Data(
    public val upsertMyEdgeLesson: UpsertMyEdgeLesson,
  ) : Mutation.Data

  public data class UpsertMyEdgeLesson(
    public val isSuccess: Boolean,
  )

  public companion object DocumentProvider {
    /**
     * The pieces join to mutation UpsertMyEdgeLesson($input: UpsertMyEdgeLessonInput!) {
     * upsertMyEdgeLesson(input: $input) { isSuccess } }. The ${' '} at the end of the first piece
     * supplies the space after input:.
     */
    public val document: String
      get() =
          "mutation UpsertMyEdgeLesson(${'$'}input: UpsertMyEdgeLessonInput!) { upsertMyEdgeLesson(input:${' '}" +
          "${'$'}input) { isSuccess } }"

    public val operationName: String
      get() = "UpsertMyEdgeLesson"

    public val operationId: String
      get() = "e4fed0eb8b3194c17a670e407ae9ccc297406671fd786e2c809f45e179f48c0b"
  }
}
